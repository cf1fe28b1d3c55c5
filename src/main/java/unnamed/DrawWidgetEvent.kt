/*
 * Top-level alias so PageNavigator2's nested DrawWidgetEvent can be named without its outer class.
 */
package unnamed

typealias DrawWidgetEvent = PageNavigator2.DrawWidgetEvent
