package com.hh.pangle.center

import unnamed.DrawWidgetFactory
import unnamed.PageNavigator2

/** 把建好的视频流交给页面操作（翻页、暂停、继续）。 */
class DrawWidgetBridge(holder: DrawWidgetFactory.DrawWidgetHolder) : PageNavigator2.DrawWidgetEvent by holder
