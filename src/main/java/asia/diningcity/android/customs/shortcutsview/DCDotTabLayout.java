/*
 * A TabLayout used as a page-dot indicator that, by reflection, sets TabLayout's private
 * TAB_MIN_WIDTH_MARGIN field to zero for this instance, both on construction and whenever tabWidth
 * is set.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class DCDotTabLayout extends TabLayout {
  public int tabWidth = 12;

  public void setTabWidth(int tabWidth) {
    this.tabWidth = tabWidth;
    resetTabMinWidthMargin();
  }

  public DCDotTabLayout(Context context, AttributeSet attributeSet){
    super(context, attributeSet, 0);
    resetTabMinWidthMargin();
  }

  public final void resetTabMinWidthMargin(){
    // A zero width is replaced by 22.
    if(tabWidth==0){
      tabWidth = 22;
    }
    // Any reflection failure is caught and printed, leaving the default margin in place.
    try{
      Field MIN_WIDTH_FIELD = TabLayout.class.getDeclaredField("TAB_MIN_WIDTH_MARGIN");
      MIN_WIDTH_FIELD.setAccessible(true);
      MIN_WIDTH_FIELD.set(this, 0);
    } catch(Exception e){
      e.printStackTrace();
    }
  }

}
