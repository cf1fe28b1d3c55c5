/*
 * Binds each FragmentState to one tab item view from gz_drama_main_tab_item, drawing its title,
 * text colour and icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

/**
 * 主页标签适配器
 */
class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(holder: BaseViewHolder, item: FragmentState) {
        holder.setText(R.id.drama_tab_text, item.title)
        // isVisible picks the pair: true takes count as the text colour and size as the icon
        // resource, false takes mode and index.
        holder.setTextColor(
            R.id.drama_tab_text, if (item.isVisible) {
                item.count
            } else {
                item.mode
            }
        )
        holder.setImageResource(R.id.drama_tab_icon, if (item.isVisible) {
            item.size
        } else {
            item.index
        })
    }
}
