/*
 * Lists country entries and marks the one whose countryCode equals selectedCode with a check icon,
 * a highlighted background and bold text. Callers change countries and selectedCode directly and
 * must then call notifyDataSetChanged themselves. Tapping a row passes its model to listener.
 */
package asia.diningcity.android.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCCountryCodeModel
import asia.diningcity.android.utilities.getViewColor

class CountryCodeAdapter(
    val listener: SelectionHandler?,

    /** 默认选中的区号 */
    var selectedCode: String?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 国家区号列表  */
    val countries: MutableList<DCCountryCodeModel> = mutableListOf()

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so RecyclerView adds the view itself while the parent still
        // supplies its layout params.
        return CountryCodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_country_code_picker_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryCodeViewHolder)
            .run {
                val countryCode = countries[position]
                // A row is selected only while its code equals selectedCode, so moving the
                // highlight requires every row to be bound again.
                val selected = countryCode.countryCode == selectedCode
                val countryName = countryCode.name

                nameView.text = countryName

                when {
                    // Both branches set the icon, the background and the text style, because
                    // recycled holders keep whatever an earlier row left on them.
                    selected -> {
                        // 选中状态时, 显示选中图标, 背景颜色变成强调色
                        checkIcon.visibility = View.VISIBLE
                        itemView.setBackgroundColor(itemView.getViewColor(R.color.secondary))
                        nameView.setTextAppearance(itemView.context, R.style.TextAppearance_Row_Headline_Bold)
                    }
                    else -> {
                        // 默认状态
                        checkIcon.visibility = View.GONE
                        itemView.setBackgroundColor(itemView.getViewColor(R.color.surface))
                        nameView.setTextAppearance(itemView.context, R.style.TextAppearance_Row_Headline)
                    }
                }

                // 添加点击监听器, 监听器落地到列表之外
                itemView.setOnClickListener { listener?.invoke(countryCode) }
            }

    }

    /** RecyclerView.ViewHolder 内部类 */
    class CountryCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // 国家名称的视图
        val nameView: DsTextView = itemView.findViewById<DsTextView>(R.id.view_name)

        // 选中状态打勾图标视图
        val checkIcon: DsIconView = itemView.findViewById(R.id.icon_check)

    }

}
