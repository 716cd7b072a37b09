/*
 * Holds two composable content lambdas. One fills a task screen with ten generated sample tasks,
 * and the other lays out an icon and a text label inside a row. Neither keeps state of its own.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.task.TaskItem
import com.velvetix.paintingpuzzle.ui.task.TaskScreen

object TaskDialogComposables {

    /**
     * The screen receives an empty first list, the generated tasks, a callback returning false and
     * two no-op callbacks.
     */
    val taskListContent: @Composable () -> Unit = {
        val tasks = arrayListOf<TaskItem>()
        for (i in 0 until 10) {
            // Values are drawn anew whenever this lambda runs, so each recomposition produces
            // different numbers and titles. The loop index i is the only stable argument.
            val completedTime = (1..50).random()
            val completedCount = (1..50).random()
            val rewardCoins = (10..50).random()
            val taskTitle = "通过第${(10..50).random()}章"
            tasks.add(TaskItem(completedTime, completedCount, i, rewardCoins, taskTitle))
        }
        TaskScreen(
            arrayListOf(),
            tasks,
            { false },
            { },
            { }
        )
    }

    // 领取按钮内容
    val claimButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_ads_task),
            contentDescription = null,
            modifier = Modifier.width(21.dp)
        )
        ResponsiveText(
            modifier = Modifier.padding(start = 6.dp),
            text = stringResource(R.string.task_claim),
            style = LocalTextStyle.current.copy(color = Color(0xFFA83B12)),
        )
    }

}
