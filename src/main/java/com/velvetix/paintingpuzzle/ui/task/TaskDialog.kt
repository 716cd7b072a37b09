/*
 * Shows a task-center dialog. TaskDialog asks the view model to refresh tasks, then passes the
 * daily list, the achievement list and a loading lambda to TaskScreen. TaskScreen lays out
 * backgrounds, a title, two tab buttons and a two-page HorizontalPager. The tabs and the pager
 * share one PagerState: tapping a tab animates the pager, and the pager's target page decides
 * which tab is drawn as selected. A claim tap on a task shows a rewarded ad, and a retry dialog
 * appears while the UI state holds retry data.
 */
package com.velvetix.paintingpuzzle.ui.task

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.ResponsiveText
import androidx.core.bounceClick
import androidx.core.RewardedAdFlow
import androidx.core.TaskDialogComposables
import androidx.core.RetryRequestDialog
import androidx.core.loadingAnimWithCondition
import androidx.core.BaseTitle
import androidx.core.CommonTopBar
import androidx.core.AppImage
import androidx.core.BackgroundImage
import androidx.core.ContextUtils
import androidx.core.ActionButton
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.task.TaskItem
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

    /**
     * 外部调用入口：展示任务弹窗。
     *
     * @param model 任务 ViewModel
     * @param context 上下文
     * @param onDismiss 关闭回调
     */
    @Composable
    fun TaskDialog(
        model: TaskViewModel = hiltViewModel(),
        context: Context = LocalContext.current,
        onDismiss: () -> Unit
    ) {
        // LaunchedEffect keyed on Unit runs once when TaskDialog enters composition, not on every
        // recomposition, so the refresh is dispatched once each time the dialog is shown.
        LaunchedEffect(Unit) {
            model.dispatch(TaskAction.RefreshTasks.INSTANCE)
        }

        // Loading is passed as a lambda that reads model.uiState when it is called, so each
        // consumer reads the current flag at the moment it invokes the lambda.
        TaskScreen(
            dayTasks = model.dayTasks,
            achievementTasks = model.achievementTasks,
            isLoading = { model.uiState.value.loading },
            onItemClick = { task ->
                if (!model.uiState.value.loading && task.currentNum >= task.taskCondition) {
                    // A claim only starts when nothing is loading and currentNum has reached
                    // taskCondition. If no Activity is found for the context, the ad flow is
                    // skipped and the tap does nothing. The three callbacks turn loading on, claim
                    // the reward and turn loading off, and RewardedAdFlow decides when each one
                    // runs.
                    ContextUtils.findActivity(context)?.let { act ->
                        RewardedAdFlow.show(
                            act,
                            { model.setLoading(true) },
                            { model.claimTaskReward(task) },
                            { model.setLoading(false) }
                        )
                    }
                }
            },
            onDismiss = onDismiss
        )

        //处理错误重试弹窗
        val retry = model.uiState.value.retry
        // The retry dialog shows while the UI state holds retry data. Retry re-dispatches the
        // reward request with the stored fields, and cancel dispatches DismissRetry.
        if (retry != null) {
            RetryRequestDialog(
                retry.code,
                onRetry = {
                    model.dispatch(
                        TaskAction.GetTaskReward(
                            retry.type,
                            retry.taskId,
                            retry.num
                        )
                    )
                },
                onCancel ={
                    model.dispatch(TaskAction.DismissRetry.INSTANCE)
                }
            )
        }
    }
/**
 * Draws one 330x59 task row. The left side shows the title with its progress and the gold reward.
 * The right side holds the claim button with an AD badge, and both are dimmed until the task's
 * condition is met.
 */
@Composable
fun TaskItem(taskInfo: TaskItem,onClick:()->Unit){
    Row(modifier=Modifier.size(330.dp,59.dp)
        .background(color = Color(0xFF312D32), shape = RoundedCornerShape(23.dp)),
        horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically)
    {
        // For example, currentNum 3 with taskCondition 5 gives 0.1f, and 5 or more gives 1.0f.
        // This is only visual, because onClick is always forwarded and the claim check lives in
        // TaskDialog's onItemClick.
        val alpha=if(taskInfo.currentNum>=taskInfo.taskCondition) 1.0f else 0.1f
        ConstraintLayout(Modifier.padding(start= 22.dp).weight(1f)) {
            val(txt,title,img)=createRefs()
                // The packed vertical chain keeps the title and the reward text stacked next to
                // each other and centred as a group in the row's height.
                createVerticalChain(title, txt, chainStyle = ChainStyle.Packed)
                // The progress count is capped at the condition. With taskCondition 5, currentNum
                // 7 shows "(5/5)" and currentNum 3 shows "(3/5)".
                ResponsiveText(
                            Modifier.constrainAs(title){
                                start.linkTo(parent.start)
                    },
                    text= taskInfo.taskTitle + "(${if(taskInfo.currentNum > taskInfo.taskCondition)
                        taskInfo.taskCondition else taskInfo.currentNum}/${taskInfo.taskCondition})",
                    style = LocalTextStyle.current.copy(fontSize = 12.sp))
                // The reward is prefixed with a plus sign, so taskRewardGold 50 shows "+50".
                Text(
                        text="+"+taskInfo.taskRewardGold,
                        modifier=Modifier.padding(top = 5.dp).constrainAs(txt){
                             start.linkTo(parent.start)
                    },
                        color=Color(0xFFFADE7B),
                        fontSize = 12.sp,
                    )
                //这是图标
                AppImage(painterResource(R.drawable.ic_gold_shadow), modifier = Modifier.padding(top=8.dp).width(35.dp).constrainAs(img){
                    // The gold icon sits just after the reward text. Linking both its top and
                    // bottom to txt centres it vertically on that text.
                    start.linkTo(txt.end)
                    top.linkTo(txt.top)
                    bottom.linkTo(txt.bottom)
                })
        }
        // The alpha is set on this Box, so it dims both the claim button and the AD badge
        // together.
        Box(modifier= Modifier.width(88.dp).wrapContentHeight().alpha(alpha),contentAlignment = Alignment.TopStart)
        {//右侧主按钮
            ActionButton(
                Modifier.padding(end=14.dp),
                88.dp,
                10.dp,
                onClick = onClick,
                content = TaskDialogComposables.claimButtonContent
            )
            // The badge overlays the top-right corner of the button. It uses the same 14dp end
            // padding so its right edge lines up with the button's.
            Box(modifier=Modifier.padding(end=14.dp).align(Alignment.TopEnd).size(22.dp,12.dp)
                .background(color=Color(0xCC000000), shape = RoundedCornerShape(6.dp))
                , contentAlignment = Alignment.Center){//右上角小按钮,广告标志
                Text( text="AD",color=Color.White,fontSize= 8.sp)
            }
    }}
}

/**
 * 任务中心顶部的状态筛选按钮，基于背景图切换实现选中与未选中状态。
 *
 * @param text 按钮显示的文字
 * @param isSelected 是否被选中（决定背景图和文字颜色）
 * @param onClick 点击回调
 */
@Composable
fun TaskRadioItem(
    text: Int,
    isSelected: () -> Boolean,
    onClick: () -> Unit
) {
    // 根据isSelected自动更新图片资源
    var mtaskBg by remember { mutableStateOf(R.drawable.ic_task_radio_normal) }
    // The background and text colour are kept in state and set only by the effect below, not read
    // straight from isSelected during composition.
    var mtextColor by remember { mutableStateOf(Color.White) }
    // The effect is keyed on the lambda instance, so it only runs again when a new isSelected
    // lambda is passed in. TaskScreen provides one by rebuilding these lambdas whenever its page
    // state changes.
    LaunchedEffect(isSelected) {
        // The selected tab uses the selected background with white text, and the unselected tab
        // uses the normal background with dark text.
        if(isSelected()) {
            mtaskBg = R.drawable.ic_task_radio_selected
            mtextColor=Color.White
        }
        else {
            mtaskBg = R.drawable.ic_task_radio_normal
            mtextColor=Color(0xFF100F16)
        }
    }
    // The whole 90dp box is clickable through bounceClick, and its background image is scaled to
    // fill that width.
    Box(
        modifier = Modifier.width(90.dp).bounceClick(
            onClick = { onClick() }
        ).paint(
            painter = painterResource(mtaskBg), // 直接用背景图显示状态
            contentScale = ContentScale.FillWidth
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(text),
            color = mtextColor,
            fontSize = 12.sp
        )
    }
}

/**
 * 任务中心主页面：包含顶部标题、Tab 切换和列表内容（支持左右滑动切换）。
 *
 * @param dayTasks 日常任务列表
 * @param achievementTasks 成就任务列表
 * @param isLoading 是否正在加载
 * @param onItemClick 列表项点击回调
 * @param onDismiss 关闭页面回调
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TaskScreen(
    dayTasks: List<TaskItem>,
    achievementTasks: List<TaskItem>,
    isLoading: ()-> Boolean,
    onItemClick: (TaskItem) -> Unit,
    onDismiss: () -> Unit
) {
    // animateScrollToPage is a suspend function, so tab clicks launch it in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()
    // The pager always has exactly two pages: 0 for daily tasks and 1 for achievements.
    val pagerState = rememberPagerState { 2 }

    // Inside ConstraintLayout, children composed later are drawn on top of earlier ones. That is
    // why the backgrounds come first and the top bar last.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // 背景图（顶部）
        val (topBg, topPattern) = createRefs()
        // The top background is pinned to the parent's top, and the first pattern hangs below it.
        AppImage(
            painterResource(R.drawable.ic_task_top_bg),
            modifier = Modifier.fillMaxWidth()
                .constrainAs(topBg) { top.linkTo(parent.top) }
        )
        // 背景图（底部）
        BackgroundImage(
            painterResource(R.drawable.ic_task_bottom_bg),
            modifier = Modifier.fillMaxWidth()
                .constrainAs(createRef()) {
                    // The bottom background stretches from the bottom of the first pattern to the
                    // bottom of the parent. Its height depends on where topPattern ends up, so
                    // topPattern must stay constrained below topBg.
                    top.linkTo(topPattern.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
        )
        // 背景图（花纹1）
        AppImage(
            painterResource(R.drawable.ic_task_pattern_top),
            modifier = Modifier.fillMaxWidth()
                .constrainAs(topPattern) { top.linkTo(topBg.bottom) }
        )
        // 背景图（花纹2）
        AppImage(
            painterResource(R.drawable.ic_task_pattern_bottom),
            modifier = Modifier.fillMaxWidth()
                .constrainAs(createRef()) { bottom.linkTo(parent.bottom) }
        )
        // The content column starts at the top of the first pattern, not below it, so the title
        // overlaps the pattern image.
        Column(
            modifier = Modifier.fillMaxWidth()
                .constrainAs(createRef()) { top.linkTo(topPattern.top) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题文字
            BaseTitle(Modifier.padding(top = 23.dp), R.string.task_title)
            // targetPage switches to the destination page as soon as a swipe or animation has a
            // target. The tabs therefore change before the scroll finishes. Keying remember on
            // targetPage creates a new derived state on each change.
            val state=remember(pagerState.targetPage) {derivedStateOf { pagerState.targetPage == 0 } }//判断是否为第一页
            // 任务类型切换 Tab（每日任务 / 成就任务）
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The selection lambda is remembered per state instance. Each page change
                // therefore gives TaskRadioItem a new lambda, which restarts its LaunchedEffect
                // and restyles the tab.
                TaskRadioItem(
                    text = R.string.task_daily,
                    isSelected =remember(state){ { state.value } } ,
                    onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
                )
                Spacer(Modifier.width(5.dp))
                // This tab reads the inverse of the same state, so exactly one of the two tabs is
                // drawn as selected.
                TaskRadioItem(
                    text = R.string.task_achievement,
                    isSelected =remember(state){ { !state.value } },
                    onClick = { scope.launch { pagerState.animateScrollToPage(1) } }
                )
            }
            // 主内容区：左右滑动切换
            val contentModifier= Modifier.fillMaxSize()
            // The Box stacks the loading animation after the pager, so it is drawn centred above
            // the list whenever isLoading reports true.
            Box(contentAlignment = Alignment.TopStart) {
                // The pager fills the remaining space and can be swiped horizontally as well as
                // driven by the tabs.
                HorizontalPager(
                    modifier = contentModifier,
                    state = pagerState
                ) { currentPage ->
                    // Page 0 shows the daily list and page 1 the achievement list.
                    TaskListContent(currentPage, dayTasks, achievementTasks, isLoading, onItemClick)
                }
                // ⬅️ 居中 loading 动画
                loadingAnimWithCondition(
                    Modifier.align(Alignment.Center),
                    isLoading
                )
            }
        }
        // The top bar is pinned to the top-left and composed last, so it is drawn above the
        // backgrounds and content. Its onDismiss closes the dialog.
        CommonTopBar(Modifier.constrainAs(createRef()){
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },onDismiss = onDismiss)
    }
}
