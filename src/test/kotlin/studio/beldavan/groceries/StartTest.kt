package studio.beldavan.groceries

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The README's start command: MainActivity loads its local data, prints the texts on screen and saves target/start.png. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun start() {
        val screen = Screen.launch(MainActivity::class.java).waitFor("Tout à acheter")
        println(screen.texts())
        screen.png(File("target/start.png"))
    }
}
