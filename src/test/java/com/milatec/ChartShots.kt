package com.milatec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.runBlocking
import nasserver.NasStandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AuthMode
import unnamed.ComposeAccessors
import unnamed.ComposeHostView
import unnamed.Composer
import unnamed.ContentSlot
import unnamed.DashboardUiState
import unnamed.DashboardViewModel
import unnamed.DashboardViewModelFactory
import unnamed.LoginRepository
import unnamed.MetricKind
import unnamed.PageScreens
import unnamed.PoolScreens
import unnamed.Producer
import unnamed.Transform
import java.io.File

/**
 * Screenshots of the chart and pool pages against the stand-in server: CPU, memory, storage, a
 * pool's disks, the disks over another range, and back to storage, saved as PNGs in -Dlaunch.dir;
 * not part of the test suite. Run it as Launch is run:
 * mvn -q test -Dtest=ChartShots -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.test.output=false -Dlaunch.dir=$PWD/target/launch
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class ChartShots {
    private val app = RuntimeEnvironment.getApplication() as TrueNasApplication

    @Test
    fun shots() {
        val server = NasStandInServer(NasStandInServer.Config())
        val url = server.start()
        runBlocking { (app.lazyClock.value as LoginRepository).login(url, "admin", "admin", false, AuthMode.None) }.getOrThrow()
        val vm = DashboardViewModelFactory().apply { application = app }.create(DashboardViewModel::class.java)
        val screen = Screen.start()
        val host = screen.controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        val pageState = unnamed.StateFactory.newState(MetricKind.CPU)
        host.setContent(ContentSlot(0, false, { composer: Any, _: Any ->
            val state = ComposeAccessors.collectState(vm.uiState, composer as Composer).value as DashboardUiState
            when (val shown = pageState.value) {
                is MetricKind -> PageScreens.detailPage(shown, state, Transform { vm.loadCpuPageHistory(it as Long) },
                    Transform { vm.loadMetricsHistory(it as Long) }, Transform { vm.loadPoolDetail(it as Int) },
                    Transform { pageState.setValue(it) }, Producer { }, null, composer, 0)
                else -> PoolScreens.poolDisks(shown as Int, state, { id, window -> vm.loadPoolDiskDetails(id as Int, window as Long) },
                    Producer { pageState.setValue(MetricKind.POOLS) }, null, composer, 0)
            }
        }))
        for ((name, shown) in listOf("cpu" to MetricKind.CPU, "memory" to MetricKind.MEMORY, "storage" to MetricKind.POOLS, "disks" to 1,
            "disks-1h" to 1, "back" to MetricKind.POOLS)) {
            when (name) {
                "disks" -> screen.click("Show disks")
                "disks-1h" -> pickRange(screen, "15 min", "1 hour")
                "back" -> click(screen, SemanticsProperties.ContentDescription) { it == listOf("Back") }
                else -> pageState.setValue(shown)
            }
            screen.await({ screen.shows("now") || screen.shows("Last scrub") }, name)
            Thread.sleep(1500)
            screen.await({ true }, name)
            val decor = screen.controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val out = File(System.getProperty("launch.dir", "target/launch"), "$name.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $out\n" + screen.texts().joinToString(" | "))
        }
        screen.controller.close()
        server.stop()
    }
}
