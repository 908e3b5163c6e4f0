package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

class TextSuggestionProvider {
    lateinit var coroutineContext: CoroutineContext
    lateinit var context: Context
    lateinit var localeHolder: LocaleHolder
    var localeRegistry: AppLocaleList? = null
    lateinit var mutex: Mutex
    lateinit var classifier: TextClassifier
    lateinit var cache: StateHolder<ClassificationResult?>
    var pendingResult: Any? = null

    /**
     * Classifies the [selection] of [textToClassify] and stores the result in [cache].
     * Returns early when the cache already holds a result for the same text and selection.
     */
    suspend fun classifyAndCache(
        textToClassify: CharSequence,
        selection: Long,
        classifier: TextClassifier,
    ) {
        // Fields are read once so the whole call works on the same cache and mutex.
        val cache = this.cache
        val mutex = this.mutex
        // The mutex is held only for the cache check, not during classification, which may be
        // slow.
        mutex.lock()
        try {
            val existing = cache.value
            if (existing != null &&
                TextRanges.areEqual(
                    selection,
                    existing.selection,
                ) &&
                textToClassify == existing.text
            ) {
                // Same text and same selection as the cached result: nothing is reclassified.
                return
            }
        } finally {
            mutex.unlock()
        }
        // Two callers may both miss the cache and classify; the later write wins.
        val result =
            buildSuggestion(
                textToClassify,
                selection,
                classifier.classifyText(
                    TextClassification.Request
                        .Builder(
                            textToClassify,
                            TextRanges.min(selection),
                            TextRanges.max(selection),
                        ).setDefaultLocales(buildLocaleList())
                        .build(),
                ),
            )
        mutex.lock()
        try {
            // The write is locked so readers never see it interleaved with a cache check.
            cache.value = result
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Wraps [classification] with one icon per action. Only the first action always
     * shows its icon; the others show it only when they ask for it.
     */
    fun buildSuggestion(
        text: CharSequence,
        selection: Long,
        classification: TextClassification,
    ): ClassificationResult {
        // One entry per action, keeping list positions aligned with classification.actions; null
        // where no icon is shown.
        val icons: List<Drawable?> =
            List(classification.actions.size) { index ->
                val remoteAction = classification.actions[index]
                val shown =
                    if (index == 0 ||
                        remoteAction
                            .shouldShowIcon()
                    ) {
                        remoteAction
                    } else {
                        null
                    }
                // An action hidden or without an icon gives a null entry rather than being
                // skipped.
                val icon: Icon = (shown ?: return@List null).icon ?: return@List null
                icon.loadDrawable(context)
            }
        return ClassificationResult(text, selection, classification, icons)
    }

    /**
     * Platform locale list for the classification request: the locales of
     * [localeRegistry], or the first current platform locale when it is unset.
     */
    fun buildLocaleList(): LocaleList {
        // With no registry only the first current locale is sent, even when several are set.
        val localeList = localeRegistry
        return if (localeList != null) {
            LocaleList(*localeList.map { it.platformLocale }.toTypedArray())
        } else {
            LocaleList(PlatformLocales.delegate.current().locales[0].platformLocale)
        }
    }
}
