/*
 * Shows a dropdown list of country codes below an anchor view and reports the chosen one. The
 * PopupWindow, its RecyclerView and the adapter are built the first time popup is used. The
 * adapter gets a SelectionHandler of kind 0, which stores the choice, calls listener and dismisses
 * the popup. show has to touch popup before it uses adapter or recyclerView, because those are
 * only assigned inside that lazy block.
 */
package asia.diningcity.android.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.model.DCCountryCodeModel
import asia.diningcity.android.utilities.contextDpToPx

class CountryCodePopup(

    /** 上下文 */
    val context: Context,

    /** 国家区号选中监听器 */
    val listener: OnCountryCodeSelectedListener,

    /** 回调 */
    @JvmField val callback: () -> Unit

) {

    /** 区号列表视图 */
    lateinit var recyclerView: RecyclerView

    /** 区号视图的数据适配器 */
    lateinit var adapter: CountryCodeAdapter

    /** 当前选中的区号 */
    var selectedCode: String? = null

    /** 浮窗 */
    val popup: PopupWindow by lazy {
        PopupWindow(context).apply {

            // 设置触摸点可击
            isTouchable = true
            // 设置可获取焦点
            isFocusable = true
            // 设置点击外围消失窗口
            isOutsideTouchable = true
            // 透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_country_code_picker_popup, null, false)

            recyclerView = contentView.findViewById(R.id.view_recycler)

            val selectionHandler = SelectionHandler(0, this@CountryCodePopup)

            adapter = CountryCodeAdapter(selectionHandler, selectedCode)
            recyclerView.adapter = adapter

            setContentView(contentView)
        }

    }

    /**
     * 显示浮窗
     * @param anchor [View]
     * @param data [List] 区号列表
     * @param selectedCode [String] 当前选中的区号
     * @return [Unit]
     */
    fun show(anchor: View,
             data: List<DCCountryCodeModel>,
             selectedCode: String?) {

        // 确保浮窗已初始化
        popup
        this.selectedCode = selectedCode

        // The adapter was built with whatever selectedCode held at that moment (null on the first
        // show), so it is set again on every call.
        adapter.selectedCode = selectedCode
        adapter.notifyDataSetChanged()

        adapter.apply {
            // 更新数据
            this.countries.clear()
            this.countries.addAll(data)
            notifyDataSetChanged()
        }

        popup.apply {

            // If the popup is already showing, only the list and the selection change; size,
            // position and scroll stay as they are.
            if (!isShowing) {
                val space = context.contextDpToPx(16f)
                val height = context.contextDpToPx(254f)

                // The popup is 16 dp wider than the anchor on each side and is moved 16 dp left
                // and 8 dp up, so it stays centered on the anchor and overlaps its bottom edge.
                width = anchor.width + space * 2
                this.height = height
                showAsDropDown(anchor, -space, -space / 2)

                // 滚动到当前选中的区号
                recyclerView.post {
                    // Runs after the list has been laid out; if selectedCode is not in data, the
                    // index is -1 and the list does not scroll.
                    val index = data.indexOfFirst { it.countryCode == selectedCode }
                    if (index >= 0) {
                        recyclerView.scrollToPosition(index)
                    }
                }
            }
        }

    }

    /** 区号选中监听器 */
    interface OnCountryCodeSelectedListener {

        /** 当选中区号后的回调 */
        fun onCountryCodeSelected(selectedCountry: DCCountryCodeModel)

    }

}
