package unnamed
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
object TmpParts {
    @JvmStatic @Composable fun page(kind: String) {
        Text("TEMP plain $kind")
        BoxWithConstraints { Text("TEMP bwc $kind") }
    }
}
