/*
 * Checks the personal page. It counts and lists only the DCIM videos named as the app's works,
 * shows a login prompt or the account's nickname, and opens login, settings and the editor. Works
 * are gathered off the main thread, so the checks poll with waitFor instead of idling once.
 */
package com.calnobex.painted.ui.personal

import androidx.recyclerview.widget.RecyclerView
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.dialogMessage
import com.calnobex.painted.later
import com.calnobex.painted.opens
import com.calnobex.painted.payui.login.LoginFragment
import com.calnobex.painted.signUp
import com.calnobex.painted.tap
import com.calnobex.painted.text
import com.calnobex.painted.ui.edit.EditFragment
import com.calnobex.painted.ui.mine.MineFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PersonalFragmentTest : AppTest() {

    @Test
    fun personalListsMyWorksAndOpensLoginSettingsAndEdit() {
        // Only this file's name marks it as a work. holiday.mp4 sits in the same tree yet must not
        // be counted, so the counter expects 1.
        val work = makeVideo(File(dcim, "Camera/1_painted.mp4"))
        File(dcim, "holiday.mp4").createNewFile()
        val main = launchMain()
        main.navController.navigate(R.id.action_mainFragment_to_personalFragment)
        idle()
        val personal = main.current as PersonalFragment
        waitFor { personal.text(R.id.times) == "1次" }
        assertEquals("点击头像登录", personal.text(R.id.name))
        opens(main, R.id.head_image, LoginFragment::class)
        main.current.tap(R.id.clear)
        later(1)
        assertEquals("清理缓存完成", dialogMessage())
        opens(main, R.id.setting, MineFragment::class)

        // Logged in, the page shows the account's nickname and the default signature
        val phone = signUp(backend)
        main.navController.navigateUp()
        main.navController.navigate(R.id.action_mainFragment_to_personalFragment)
        waitFor { main.current.text(R.id.name) == "用户" + phone.takeLast(4) }
        assertEquals("用户签名", main.current.text(R.id.name_hit))

        val works = main.current.requireView().findViewById<RecyclerView>(R.id.make_recycler_view)
        // The single listed work is clicked, and the editor must receive its absolute path as
        // picker_path.
        waitFor { works.childCount == 1 }
        works.getChildAt(0).performClick()
        idle()
        assertTrue(main.current is EditFragment)
        assertEquals(work.absolutePath, main.current.requireArguments().getString("picker_path"))
    }

    @Test
    fun `my works are looked for off the main thread`() {
        val works = PersonalViewModel(app).makeInfo
        works.observeForever {}
        // makeInfo is null straight after observing. The waitFor then shows a value does arrive
        // later.
        assertNull(works.value) // the main thread went on before the folders were read
        waitFor { works.value != null }
    }
}
