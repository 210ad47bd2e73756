/*
 * Steps an integer position up or down by a variant-dependent rule, and checks at runtime whether
 * the Places SDK class can be loaded. Variant 1 moves linearly; every other variant only moves
 * positions inside a middle band.
 */
package app.forms;

import app.ime.compose.CancelBookingKeywordClickListener;

public final class PlacesAvailability implements CancelBookingKeywordClickListener {

    public final int variant;

    public PlacesAvailability(int variant) {
        this.variant = variant;
    }

    // Checks whether the Places SDK class can be loaded.
    public boolean isPlacesSdkAvailable() {
        // Class.forName throws when the class is absent; any exception is treated as unavailable.
        try {
            Class.forName("com.google.android.libraries.places.api.Places");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int stepDown(int current) {
        switch (variant) {
            case 1:
                // Decrements with a floor of 0: 0 stays 0 and 5 becomes 4.
                return Math.max(current - 1, 0);
            default:
                // positions 4..6 move back by one, anything past 6 maps to 6
                if (current > 3) {
                    if (current <= 6) {
                        current -= 1;
                    } else {
                        current = 6;
                    }
                }
                // Positions 3 and below come back unchanged, so stepDown(3)=3, stepDown(4)=3 and
                // stepDown(9)=6.
                return current;
        }
    }

    @Override
    public int stepUp(int current) {
        switch (variant) {
            case 1:
                // Increments with no upper clamp.
                return current + 1;
            default:
                // positions 3..5 move forward by one, anything past 5 maps to 7
                if (current > 2) {
                    if (current <= 5) {
                        current += 1;
                    } else {
                        current = 7;
                    }
                }
                // Positions 2 and below come back unchanged, so stepUp(2)=2, stepUp(5)=6,
                // stepUp(6)=7 and stepUp(7)=7.
                return current;
        }
    }
}
