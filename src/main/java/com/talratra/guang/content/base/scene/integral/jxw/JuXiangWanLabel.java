package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 剧享玩展示的模块
 */
public class JuXiangWanLabel {
}
