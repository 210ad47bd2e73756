/*
 * Modes 0 to 3 use fixed thresholds, so they count a bounded number of separators. Any other mode
 * adds a separator after every fourth raw character without limit. toTransformed adds one for each
 * separator passed and toOriginal removes them again: in mode 2, raw 12 becomes 15 and 15 maps
 * back to 12.
 */
package app.payment;

import textinput.OffsetTranslation;

/**
 * Translates cursor offsets between raw input and text with inserted separators;
 * the mode selects the grouping pattern.
 */
public final class OffsetMapping
implements OffsetTranslation {

  public OffsetMapping(int i) {
    mode = i;
  }

  @Override
  public final int toOriginal(int i) {
    if (mode == 0) {
      // Mode 0 treats three inserted characters as one block: offsets 0 to 3 are unchanged and
      // transformed 6 maps to raw 3.
      return i > 3 ? i - 3 : i;
    }
    if (mode == 1) {
      int container_length;
      // Mode 1 places separators after raw offsets 4 and 10, so transformed 12 maps back to 10.
      if (i > 4) {
        int shifted = i - 1;
        if (i > 11) {
          shifted = i - 2;
        }
        container_length = shifted;
      } else {
        container_length = i;
      }
      return container_length;
    }
    if (mode == 2) {
      int container_length2;
      if (i > 4) {
        int shifted = i - 1;
        if (i > 9) {
          shifted = i - 2;
          if (i > 14) {
            shifted = i - 3;
          }
        }
        container_length2 = shifted;
      } else {
        container_length2 = i;
      }
      return container_length2;
    }
    if (mode == 3) {
      int container_length3;
      // Mode 3 counts at most four separators, so transformed 20 maps back to raw 16.
      if (i > 4) {
        int shifted = i - 1;
        if (i > 9) {
          shifted = i - 2;
          if (i > 14) {
            shifted = i - 3;
            if (i > 19) {
              shifted = i - 4;
            }
          }
        }
        container_length3 = shifted;
      } else {
        container_length3 = i;
      }
      return container_length3;
    }
    // Removes one for every five transformed characters; for example, 10 gives 8.
    return i - (i / 5);
  }

  @Override
  public final int toTransformed(int i) {
    if (mode == 0) {
      // Raw offsets up to 2 are unchanged, and raw 4 becomes 7.
      return i > 2 ? i + 3 : i;
    }
    if (mode == 1) {
      int container_length;
      if (i > 3) {
        int shifted = i + 1;
        if (i > 9) {
          shifted = i + 2;
        }
        container_length = shifted;
      } else {
        container_length = i;
      }
      return container_length;
    }
    if (mode == 2) {
      int container_length2;
      if (i > 3) {
        int shifted = i + 1;
        if (i > 7) {
          shifted = i + 2;
          if (i > 11) {
            shifted = i + 3;
          }
        }
        container_length2 = shifted;
      } else {
        container_length2 = i;
      }
      return container_length2;
    }
    if (mode == 3) {
      int container_length3;
      if (i > 3) {
        int shifted = i + 1;
        if (i > 7) {
          shifted = i + 2;
          if (i > 11) {
            shifted = i + 3;
            if (i > 15) {
              shifted = i + 4;
            }
          }
        }
        container_length3 = shifted;
      } else {
        container_length3 = i;
      }
      return container_length3;
    }
    // Adds one for every four raw characters with no upper bound: raw 8 gives 10, and
    // toOriginal(10) returns 8.
    return i + (i / 4);
  }

  public final int mode;
}
