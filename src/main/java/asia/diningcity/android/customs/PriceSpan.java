package asia.diningcity.android.customs;

/**
 * Raises the smaller part of a price (the currency or the percent sign) by half its ascent, so it
 * sits high beside the larger amount.
 */
public class PriceSpan extends DCSuperscriptSpanAdjuster {

    public PriceSpan() {
        super(0.5);
    }
}
