package com.aa123.activity;

/**
 * 占位（摇一摇）：界面由摇一摇与地图的 issue（5）完成，这里只让搜职位的界面能编译。
 */
public class ShakeActivity extends BaseAty {
}
