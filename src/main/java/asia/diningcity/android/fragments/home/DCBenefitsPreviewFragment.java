/*
 * Builds a popup that previews loyalty benefits. It shows a coloured header, a terms note whose
 * label sends a VIEW intent for the region's terms page, and two bullet lists that split the
 * benefits into required and optional. The whole view is built once in createContentView and
 * cached in rootView. Later calls only detach the cached view and return it, so benefits and
 * language are read on the first build alone. The upgrade row appears only for guests or
 * basic-level members, onStart schedules a delayed task on the main thread, and onResume sets the
 * status bar colour.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.enums.AppLanguage;
import app.enums.AppState;
import app.ui.UrlBuilder;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.List;

public class DCBenefitsPreviewFragment
  extends DCBaseFragment
{
  public ImageView closeIcon;
  
  public LinearLayout optionalHeader;
  public LinearLayout optionalList;
  
  public LinearLayout requiredHeader;
  public LinearLayout requiredList;
  
  public View rootView;
  public LinearLayout upgradeButton;
  
  public TextView headerText;
  
  public TextView termsText;
  
  /**
   * Must be assigned before the view is first created, because the loop in createContentView
   * iterates it with no null check. Each item goes to the optional or the required list according
   * to isOptional().
   */
  public List<DCBenefitModel> benefits;
  /**
   * Read from preferences on the first build. It picks the header highlight range and supplies the
   * language id in the terms URL.
   */
  public AppLanguage language;
  
  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    super.createContentView(inflater, container, bundle);
    
    // A non-null rootView means the layout was already built, so the spans, lists and visibility
    // below are not recomputed on later calls.
    if (this.rootView == null)
    {
      this.rootView = inflater.inflate(R.layout.fragment_popup_loyalty_benefits_preview, container, false);
      
      this.closeIcon = this.rootView.findViewById(R.id.benefits_close_ic);
      // SRC_ATOP tints only the icon's opaque pixels with the icon colour.
      this.closeIcon.setColorFilter(getContext().getColor(R.color.icon_main), PorterDuff.Mode.SRC_ATOP);
      this.upgradeButton = this.rootView.findViewById(R.id.benefits_limit_user_layout);
      this.upgradeButton.setOnClickListener(new BenefitsVipClickListener(this));
      this.headerText = this.rootView.findViewById(R.id.benefits_limit_head);
      this.language = PreferenceUtils.getLanguage2(getContext());
      
      // The highlighted part of the header sits at a different offset per language
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.canor_benefits));
      if (this.language.equals(AppLanguage.english))
      {
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For English the highlight runs from index 8 to the
        // end, so a 20-character header colours indexes 8 to 19.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.King_s_blue)), 8, getString(R.string.canor_benefits).length(), 33);
      }
      else
      {
        // In other languages only indexes 2, 3 and 4 are coloured, because end index 5 is
        // exclusive.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.King_s_blue)), 2, 5, 33);
      }
      this.headerText.setText(spannableStringBuilder);
      
      this.termsText = this.rootView.findViewById(R.id.benefits_policy_tv);
      String str1 = getString(R.string.dc_msg_benefits_apply_note);
      String str3 = getString(R.string.dc_btn_loyalty_program_terms_and_conditions);
      SpannableStringBuilder str = new SpannableStringBuilder(str1);
      
      ForegroundColorSpan spannableStringBuilder1 = new ForegroundColorSpan(getContext().getColor(R.color.Premium_yellow));
      // The colour span and the click span both cover the first occurrence of the terms label
      // inside the note. For example, a 12-character label found at index 30 gives the range 30 to
      // 42, so the note text must contain the label.
      int indextv = str1.indexOf(str3);
      int indextv1 = str1.indexOf(str3);
      str.setSpan(spannableStringBuilder1, indextv, str3.length() + indextv1, 33);
      
      TermsLinkSpan spannableStringBuilder2 = new TermsLinkSpan();
      int indextvc = str1.indexOf(str3);
      int indextvc1 = str1.indexOf(str3);
      str.setSpan(spannableStringBuilder2, indextvc, str3.length() + indextvc1, 33);
      
      this.termsText.setText(str);
      // LinkMovementMethod is what routes taps to the ClickableSpan; without it the label would
      // render but ignore clicks.
      this.termsText.setMovementMethod(LinkMovementMethod.getInstance());
      
      this.requiredHeader = this.rootView.findViewById(R.id.required_header);
      this.requiredList = this.rootView.findViewById(R.id.required_list);
      this.optionalHeader = this.rootView.findViewById(R.id.optional_header);
      this.optionalList = this.rootView.findViewById(R.id.optional_list);
      
      this.optionalList.removeAllViews();
      this.requiredList.removeAllViews();
      
      // These flags record whether any benefit landed in each list, so a section whose list stayed
      // empty can have its header hidden after the loop.
      boolean isRequiredOpen = false;
      boolean isOptionalOpen = false;
      
      // Each benefit becomes a horizontal row holding a bullet TextView and a title TextView.
      // Gravity 16 is CENTER_VERTICAL, so both are vertically centred.
      for (DCBenefitModel b: this.benefits)
      {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(16);
        
        TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getColor(R.color.Greyish_brown));
        // Unit 2 is SP, so the bullet is 20sp and the title is 14sp.
        textView.setTextSize(2, 20.0F);
        textView.setText("\u2022");
        
        TextView textView1 = new TextView(getContext());
        textView1.setTextColor(getContext().getColor(R.color.Greyish_brown));
        textView1.setTextSize(2, 14.0F);
        textView1.setText(b.getTitle());
        
        if (b.isOptional())
        {
          ViewGroup viewGroup = (ViewGroup)linearLayout.getParent();
          if (viewGroup != null) {
            viewGroup.removeView(linearLayout);
          }
          this.optionalList.addView(linearLayout);
          isOptionalOpen = true;
        }
        else
        {
          ViewGroup viewGroup = (ViewGroup)linearLayout.getParent();
          if (viewGroup != null) {
            viewGroup.removeView(linearLayout);
          }
          this.requiredList.addView(linearLayout);
          isRequiredOpen = true;
        }
        
        ViewGroup viewGroup = (ViewGroup)textView.getParent();
        if (viewGroup != null) {
          viewGroup.removeView(textView);
        }
        linearLayout.addView(textView);
        // The cast works because addView has just given the child the LinearLayout.LayoutParams
        // generated by its parent. Before addView, a new TextView has no layout params to edit.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = 16;
        // The end margin spaces the bullet away from the title.
        layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.space_4));
        textView.setLayoutParams(layoutParams);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        
        viewGroup = (ViewGroup)textView1.getParent();
        if (viewGroup != null) {
          viewGroup.removeView(textView1);
        }
        linearLayout.addView(textView1);
        layoutParams = (LinearLayout.LayoutParams)textView1.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = 16;
        textView1.setLayoutParams(layoutParams);
        textView1.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
      }
      
      this.requiredHeader.setVisibility(isRequiredOpen ? View.VISIBLE : View.GONE);
      this.optionalHeader.setVisibility(isOptionalOpen ? View.VISIBLE : View.GONE);
      
      // The upgrade row shows when no member is set, when the member has no level text, or when
      // the level is "basic" in any letter case. Any other level hides it.
      if ((AppState.member == null) || (AppState.member.getLevelText() == null) || AppState.member.getLevelText().equalsIgnoreCase("basic"))
      {
        this.upgradeButton.setVisibility(View.VISIBLE);
      }
      else
      {
        this.upgradeButton.setVisibility(View.GONE);
      }
    }
    else if (this.rootView.getParent() != null)
    {
      // On a repeat call the cached view may still be attached to its previous container.
      // Returning it without detaching would make adding it to a new parent throw.
      ViewGroup viewGroup = (ViewGroup)this.rootView.getParent();
      viewGroup.removeView(this.rootView);
    }
    return this.rootView;
  }
  
  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    
    // Detaching here lets the cached rootView be reattached when the view is created again.
    if ((this.rootView == null) || (this.rootView.getParent() == null)) {
      return;
    }
    ViewGroup viewGroup = (ViewGroup)this.rootView.getParent();
    if (viewGroup != null) {
      viewGroup.removeView(this.rootView);
    }
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    setStatusBarColor2(R.color.Snow, false, false);
  }
  
  @Override
  public final void onStart()
  {
    super.onStart();
    Handler handler = new Handler(Looper.getMainLooper());
    // Runs the task 500 ms later on the main thread, and does so on every start.
    handler.postDelayed(new BenefitsPreviewRunnable(this), 500L);
  }
  
  /**
   * A clickable span for the terms label. As an inner class it reads the fragment's language and
   * starts the activity through the fragment.
   */
  public class TermsLinkSpan
    extends ClickableSpan
  {
    @Override
    public final void onClick(View view)
    {
      DCRegionModel regionModel = AppState.region;
      // Without a region, domain or keyword, a tap does nothing.
      if ((regionModel == null) || (regionModel.getDomain() == null) || (AppState.region.getKeyword() == null)) {
        return;
      }
      String str = UrlBuilder.builder("https://" + AppState.region.getDomain() + "/")
        .append(DCBenefitsPreviewFragment.this.language.id())
        .append("/")
        .toString();
      
      str = UrlBuilder.builder(str)
        .append(AppState.region.getKeyword())
        .append("/pages/loyalty_program_terms_and_conditions")
        .toString();
      
      // startActivity throws when no installed app handles the VIEW intent. The exception is
      // printed and the tap has no further effect.
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        DCBenefitsPreviewFragment.this.startActivity(intent);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    
    @Override
    public final void updateDrawState(TextPaint paint)
    {
      super.updateDrawState(paint);
      // Keeps ClickableSpan's default drawing except the underline.
      paint.setUnderlineText(false);
    }
  }
}
