package unnamed

/** 页面标题栏的设置；为空时页面不带标题栏。 */
class TitleBarOptions
