/*
 * Shows the tasks for one pager page and chooses between an empty placeholder and a scrolling
 * list. The caller passes both the daily and the achievement lists, and page selects which one is
 * shown. isLoading is a lambda that is read during composition. Each row in the list is keyed by
 * its task id through TaskIdKeyFunction and gets a click lambda bound to that row's task, which
 * passes the task back through onTaskItemClick.
 */
package com.velvetix.paintingpuzzle.ui.task

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.task.TaskItem

@Composable
fun TaskListContent(page:Int,dayTasks:List<TaskItem>, achievementTasks:List<TaskItem>, isLoading:()->Boolean, onTaskItemClick: (TaskItem) -> Unit) {
    // Only page 0 selects dayTasks, and every other value selects achievementTasks; for example,
    // page 1 and page 5 both show the achievement list.
    val taskList = if (page==0) {
        dayTasks
    } else {
        achievementTasks
    }
    // The empty placeholder appears only when the list is empty and nothing is loading; while
    // loading, an empty list still renders the empty LazyColumn.
    if (taskList.isEmpty() && !isLoading()) {
        Column (
            modifier= Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_empty_list), contentDescription = null,
                modifier = Modifier.width(96.dp))
            Text(stringResource(id = R.string.common_empty), color = Color(0xFFCF6640), fontSize = 20.sp)
        }
    } else {
        LazyColumn(
            modifier= Modifier
                .fillMaxSize()
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keying rows by task id lets rows keep their state when the list changes order, and
            // the null content type puts all rows in one reuse pool.
            items(items = taskList, key = TaskIdKeyFunction(),
                contentType = NoContentType()
            ) { taskInfo ->
                val onTaskItemClickLambda = remember(onTaskItemClick, taskInfo) {
                    { onTaskItemClick(taskInfo) }
                }
                // The remembered lambda stays the same instance across recompositions until
                // onTaskItemClick or taskInfo changes, so the row is not given a new click handler
                // on every pass.
                TaskItem(taskInfo, onTaskItemClickLambda)
            }
        }
    }
}
