/*
 * Holds constant int arrays of attribute resource ids, each listing framework ids from
 * android.R.attr before the app's own R.attr ids in every array that has both. When one of these
 * arrays is read into a TypedArray, an attribute's index is its position in the array, so
 * inserting, removing or reordering an id shifts the index of every id after it. Many app ids
 * recur across arrays at different positions, so each array has to be edited on its own. The class
 * is abstract and only declares static fields.
 */
package styleable;

import asia.diningcity.android.R;

// Styleable attribute id arrays
public abstract class StyleableIds {
    /**
     * 9 ids: three framework ids at indexes 0 to 2, then attr_array_a to attr_array_a_6 at 3 to 8.
     * attr_array_a also sits at index 10 of ARRAY_S, 2 of ARRAY_AI and 6 of ARRAY_AN.
     */
    public static final int[] ARRAY_A = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, R.attr.attr_array_a, R.attr.attr_array_a_2, R.attr.attr_array_a_3, R.attr.attr_array_a_4,
            R.attr.attr_array_a_5, R.attr.attr_array_a_6};
    /**
     * 3 app ids with no framework ids, at indexes 0 to 2.
     */
    public static final int[] ARRAY_B = {R.attr.attr_array_b, R.attr.attr_array_b_2, R.attr.attr_array_b_3};
    /**
     * 28 app ids in suffix order, attr_array_c at index 0 and attr_array_c_28 at 27, with no
     * framework ids.
     */
    public static final int[] ARRAY_C = {R.attr.attr_array_c, R.attr.attr_array_c_2, R.attr.attr_array_c_3, R.attr.attr_array_c_4, R.attr.attr_array_c_5, R.attr.attr_array_c_6, R.attr.attr_array_c_7,
            R.attr.attr_array_c_8, R.attr.attr_array_c_9, R.attr.attr_array_c_10, R.attr.attr_array_c_11, R.attr.attr_array_c_12, R.attr.attr_array_c_13, R.attr.attr_array_c_14, R.attr.attr_array_c_15, R.attr.attr_array_c_16,
            R.attr.attr_array_c_17, R.attr.attr_array_c_18, R.attr.attr_array_c_19, R.attr.attr_array_c_20, R.attr.attr_array_c_21, R.attr.attr_array_c_22, R.attr.attr_array_c_23, R.attr.attr_array_c_24, R.attr.attr_array_c_25,
            R.attr.attr_array_c_26, R.attr.attr_array_c_27, R.attr.attr_array_c_28};
    /**
     * 18 ids: indeterminate at index 0, attr_array_d at 1, and each attr_array_d_k at index k, up
     * to attr_array_d_17 at 17.
     */
    public static final int[] ARRAY_D = {android.R.attr.indeterminate, R.attr.attr_array_d, R.attr.attr_array_d_2, R.attr.attr_array_d_3, R.attr.attr_array_d_4, R.attr.attr_array_d_5, R.attr.attr_array_d_6,
            R.attr.attr_array_d_7, R.attr.attr_array_d_8, R.attr.attr_array_d_9, R.attr.attr_array_d_10, R.attr.attr_array_d_11, R.attr.attr_array_d_12, R.attr.attr_array_d_13, R.attr.attr_array_d_14, R.attr.attr_array_d_15,
            R.attr.attr_array_d_16, R.attr.attr_array_d_17};
    /**
     * 5 ids: minHeight at index 0, then attr_array_e to attr_array_e_4 at 1 to 4, so the
     * attr_array_e_3 and attr_array_e_4 pair ends this array at 3 and 4.
     */
    public static final int[] ARRAY_E = {android.R.attr.minHeight, R.attr.attr_array_e, R.attr.attr_array_e_2, R.attr.attr_array_e_3, R.attr.attr_array_e_4};
    /**
     * 25 ids: three framework ids at 0 to 2, attr_array_f at 3, each attr_array_f_k at k plus 2 up
     * to attr_array_f_19 at 21, then the attr_array_e_3 and attr_array_e_4 pair at 22 and 23, and
     * attr_array_f_20 last at 24, after the pair.
     */
    public static final int[] ARRAY_F = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.attr_array_f, R.attr.attr_array_f_2, R.attr.attr_array_f_3, R.attr.attr_array_f_4,
            R.attr.attr_array_f_5, R.attr.attr_array_f_6, R.attr.attr_array_f_7, R.attr.attr_array_f_8, R.attr.attr_array_f_9, R.attr.attr_array_f_10, R.attr.attr_array_f_11, R.attr.attr_array_f_12, R.attr.attr_array_f_13,
            R.attr.attr_array_f_14, R.attr.attr_array_f_15, R.attr.attr_array_f_16, R.attr.attr_array_f_17, R.attr.attr_array_f_18, R.attr.attr_array_f_19, R.attr.attr_array_e_3, R.attr.attr_array_e_4, R.attr.attr_array_f_20};
    /**
     * 11 app ids in suffix order at indexes 0 to 10.
     */
    public static final int[] ARRAY_G = {R.attr.attr_array_g, R.attr.attr_array_g_2, R.attr.attr_array_g_3, R.attr.attr_array_g_4, R.attr.attr_array_g_5, R.attr.attr_array_g_6, R.attr.attr_array_g_7,
            R.attr.attr_array_g_8, R.attr.attr_array_g_9, R.attr.attr_array_g_10, R.attr.attr_array_g_11};
    /**
     * 42 ids: seven framework ids at 0 to 6, attr_array_h at 7, each attr_array_h_k at k plus 6 up
     * to attr_array_h_30 at 36, the attr_array_e_3 and attr_array_e_4 pair at 37 and 38, and
     * attr_array_h_31 to attr_array_h_33 at 39 to 41.
     */
    public static final int[] ARRAY_H = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, R.attr.attr_array_h,
            R.attr.attr_array_h_2, R.attr.attr_array_h_3, R.attr.attr_array_h_4, R.attr.attr_array_h_5, R.attr.attr_array_h_6, R.attr.attr_array_h_7, R.attr.attr_array_h_8, R.attr.attr_array_h_9, R.attr.attr_array_h_10,
            R.attr.attr_array_h_11, R.attr.attr_array_h_12, R.attr.attr_array_h_13, R.attr.attr_array_h_14, R.attr.attr_array_h_15, R.attr.attr_array_h_16, R.attr.attr_array_h_17, R.attr.attr_array_h_18, R.attr.attr_array_h_19,
            R.attr.attr_array_h_20, R.attr.attr_array_h_21, R.attr.attr_array_h_22, R.attr.attr_array_h_23, R.attr.attr_array_h_24, R.attr.attr_array_h_25, R.attr.attr_array_h_26, R.attr.attr_array_h_27, R.attr.attr_array_h_28,
            R.attr.attr_array_h_29, R.attr.attr_array_h_30, R.attr.attr_array_e_3, R.attr.attr_array_e_4, R.attr.attr_array_h_31, R.attr.attr_array_h_32, R.attr.attr_array_h_33};
    public static final int[] ARRAY_I = {R.attr.attr_array_i, R.attr.attr_array_i_2, R.attr.attr_array_i_3, R.attr.attr_array_i_4, R.attr.attr_array_i_5};
    public static final int[] ARRAY_J = {R.attr.attr_array_j, R.attr.attr_array_j_2};
    /**
     * attr_array_k_2, index 1 here, is also the only id in ARRAY_AJ.
     */
    public static final int[] ARRAY_K = {R.attr.attr_array_k, R.attr.attr_array_k_2, R.attr.attr_array_k_3};
    /**
     * 33 app ids in suffix order, attr_array_l at index 0 through attr_array_l_33 at 32.
     */
    public static final int[] ARRAY_L = {R.attr.attr_array_l, R.attr.attr_array_l_2, R.attr.attr_array_l_3, R.attr.attr_array_l_4, R.attr.attr_array_l_5, R.attr.attr_array_l_6, R.attr.attr_array_l_7,
            R.attr.attr_array_l_8, R.attr.attr_array_l_9, R.attr.attr_array_l_10, R.attr.attr_array_l_11, R.attr.attr_array_l_12, R.attr.attr_array_l_13, R.attr.attr_array_l_14, R.attr.attr_array_l_15, R.attr.attr_array_l_16,
            R.attr.attr_array_l_17, R.attr.attr_array_l_18, R.attr.attr_array_l_19, R.attr.attr_array_l_20, R.attr.attr_array_l_21, R.attr.attr_array_l_22, R.attr.attr_array_l_23, R.attr.attr_array_l_24, R.attr.attr_array_l_25,
            R.attr.attr_array_l_26, R.attr.attr_array_l_27, R.attr.attr_array_l_28, R.attr.attr_array_l_29, R.attr.attr_array_l_30, R.attr.attr_array_l_31, R.attr.attr_array_l_32, R.attr.attr_array_l_33};
    public static final int[] ARRAY_M = {R.attr.attr_array_m, R.attr.attr_array_m_2};
    /**
     * attr_array_n, index 0 here, is also the only id in ARRAY_O.
     */
    public static final int[] ARRAY_N = {R.attr.attr_array_n, R.attr.attr_array_n_2};
    public static final int[] ARRAY_O = {R.attr.attr_array_n};
    public static final int[] ARRAY_P = {android.R.attr.foreground, android.R.attr.foregroundGravity, R.attr.attr_array_p};
    public static final int[] ARRAY_Q = {R.attr.attr_array_q, R.attr.attr_array_q_2, R.attr.attr_array_q_3, R.attr.attr_array_q_4, R.attr.attr_array_q_5};
    /**
     * 7 ids: inputType and popupElevation at 0 and 1, then attr_array_r to attr_array_r_5 at 2 to
     * 6.
     */
    public static final int[] ARRAY_R = {android.R.attr.inputType, android.R.attr.popupElevation, R.attr.attr_array_r, R.attr.attr_array_r_2, R.attr.attr_array_r_3, R.attr.attr_array_r_4, R.attr.attr_array_r_5};
    /**
     * 24 ids: seven framework ids at 0 to 6, then app ids that mix this array's own with shared
     * ones: attr_array_f at 7, attr_array_a at 10, attr_array_h_30 at 18, the attr_array_e_3 and
     * attr_array_e_4 pair at 19 and 20, and attr_array_s_10 to attr_array_s_12 at 21 to 23.
     */
    public static final int[] ARRAY_S = {android.R.attr.background, android.R.attr.checked, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.attr_array_f,
            R.attr.attr_array_s, R.attr.attr_array_s_2, R.attr.attr_array_a, R.attr.attr_array_s_3, R.attr.attr_array_s_4, R.attr.attr_array_s_5, R.attr.attr_array_s_6, R.attr.attr_array_s_7, R.attr.attr_array_s_8,
            R.attr.attr_array_s_9, R.attr.attr_array_h_30, R.attr.attr_array_e_3, R.attr.attr_array_e_4, R.attr.attr_array_s_10, R.attr.attr_array_s_11, R.attr.attr_array_s_12};
    /**
     * 8 ids: enabled and spacing at 0 and 1, attr_array_t to attr_array_t_4 at 2 to 5, and the
     * attr_array_e_3 and attr_array_e_4 pair at 6 and 7.
     */
    public static final int[] ARRAY_T = {android.R.attr.enabled, android.R.attr.spacing, R.attr.attr_array_t, R.attr.attr_array_t_2, R.attr.attr_array_t_3, R.attr.attr_array_t_4, R.attr.attr_array_e_3,
            R.attr.attr_array_e_4};
    public static final int[] ARRAY_U = {R.attr.attr_array_u, R.attr.attr_array_u_2};
    /**
     * 8 ids sharing a layout with ARRAY_T only in part: enabled, spacing and attr_array_t_2 sit at
     * 0, 1 and 3 in both, but here attr_array_v is at 2 and the attr_array_e_3 and attr_array_e_4
     * pair at 5 and 6, before attr_array_v_3 at 7.
     */
    public static final int[] ARRAY_V = {android.R.attr.enabled, android.R.attr.spacing, R.attr.attr_array_v, R.attr.attr_array_t_2, R.attr.attr_array_v_2, R.attr.attr_array_e_3, R.attr.attr_array_e_4,
            R.attr.attr_array_v_3};
    /**
     * 11 ids: windowFullscreen at 0, attr_array_f at 1, then attr_array_w to attr_array_w_9 at 2
     * to 10.
     */
    public static final int[] ARRAY_W = {android.R.attr.windowFullscreen, R.attr.attr_array_f, R.attr.attr_array_w, R.attr.attr_array_w_2, R.attr.attr_array_w_3, R.attr.attr_array_w_4, R.attr.attr_array_w_5,
            R.attr.attr_array_w_6, R.attr.attr_array_w_7, R.attr.attr_array_w_8, R.attr.attr_array_w_9};
    /**
     * 10 ids: the four inset framework ids at 0 to 3, then attr_array_x to attr_array_x_6 at 4 to
     * 9; attr_array_x_6 also sits at index 18 of ARRAY_AI.
     */
    public static final int[] ARRAY_X = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.attr_array_x, R.attr.attr_array_x_2, R.attr.attr_array_x_3,
            R.attr.attr_array_x_4, R.attr.attr_array_x_5, R.attr.attr_array_x_6};
    /**
     * 13 ids built mostly from other arrays' ids: attr_array_h, attr_array_h_3 and attr_array_h_30
     * at 2, 6 and 7, the attr_array_e_3 and attr_array_e_4 pair at 8 and 9, and attr_array_s_10
     * and attr_array_s_11 at 11 and 12.
     */
    public static final int[] ARRAY_Y = {android.R.attr.checkable, R.attr.attr_array_y, R.attr.attr_array_h, R.attr.attr_array_y_2, R.attr.attr_array_y_3, R.attr.attr_array_y_4, R.attr.attr_array_h_3,
            R.attr.attr_array_h_30, R.attr.attr_array_e_3, R.attr.attr_array_e_4, R.attr.attr_array_y_5, R.attr.attr_array_s_10, R.attr.attr_array_s_11};
    /**
     * 11 ids: button at index 0, attr_array_z at 1, and each attr_array_z_k at index k up to
     * attr_array_z_10 at 10.
     */
    public static final int[] ARRAY_Z = {android.R.attr.button, R.attr.attr_array_z, R.attr.attr_array_z_2, R.attr.attr_array_z_3, R.attr.attr_array_z_4, R.attr.attr_array_z_5, R.attr.attr_array_z_6,
            R.attr.attr_array_z_7, R.attr.attr_array_z_8, R.attr.attr_array_z_9, R.attr.attr_array_z_10};
    public static final int[] ARRAY_AA = {R.attr.attr_array_aa, R.attr.attr_array_aa_2, R.attr.attr_array_aa_3, R.attr.attr_array_aa_4, R.attr.attr_array_aa_5};
    /**
     * Holds ARRAY_Z's entries at its indexes 5 and 10, in that order.
     */
    public static final int[] ARRAY_AB = {R.attr.attr_array_z_5, R.attr.attr_array_z_10};
    /**
     * Holds only the pair R.attr.attr_array_e_3, 2130969986. The same pair appears in ARRAY_E, ARRAY_F,
     * ARRAY_H, ARRAY_S, ARRAY_T, ARRAY_V, ARRAY_Y, ARRAY_AM, ARRAY_AN and ARRAY_AR at other
     * indexes, and an edit to one array does not carry over to the others.
     */
    public static final int[] ARRAY_AC = {R.attr.attr_array_e_3, R.attr.attr_array_e_4};
    public static final int[] ARRAY_AD = {R.attr.attr_array_ad, R.attr.attr_array_ad_2};
    /**
     * 5 ids: three framework ids at 0 to 2, attr_list_attrs_3 at 3 and attr_array_ae at 4.
     * lineHeight and attr_array_ae recur in ARRAY_AF at indexes 1 and 2.
     */
    public static final int[] ARRAY_AE = {android.R.attr.letterSpacing, android.R.attr.fontVariationSettings, android.R.attr.lineHeight, R.attr.attr_list_attrs_3, R.attr.attr_array_ae};
    public static final int[] ARRAY_AF = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.attr_array_ae};
    public static final int[] ARRAY_AG = {R.attr.attr_array_ag, R.attr.attr_array_ag_2, R.attr.attr_array_ag_3, R.attr.attr_array_ag_4, R.attr.attr_array_ag_5};
    /**
     * 12 ids: height, width and color at 0 to 2, attr_array_ah to attr_array_ah_8 at 3 to 10, and
     * attr_array_e_3 at 11 without its usual partner attr_array_e_4.
     */
    public static final int[] ARRAY_AH = {android.R.attr.height, android.R.attr.width, android.R.attr.color, R.attr.attr_array_ah, R.attr.attr_array_ah_2, R.attr.attr_array_ah_3, R.attr.attr_array_ah_4,
            R.attr.attr_array_ah_5, R.attr.attr_array_ah_6, R.attr.attr_array_ah_7, R.attr.attr_array_ah_8, R.attr.attr_array_e_3};
    /**
     * 24 app ids: attr_array_ai at 0, attr_array_f at 1, attr_array_a at 2, each attr_array_ai_k
     * at k plus 1 up to attr_array_ai_16 at 17, attr_array_x_6 at 18, then attr_array_ai_17 to
     * attr_array_ai_21 at 19 to 23.
     */
    public static final int[] ARRAY_AI = {R.attr.attr_array_ai, R.attr.attr_array_f, R.attr.attr_array_a, R.attr.attr_array_ai_2, R.attr.attr_array_ai_3, R.attr.attr_array_ai_4, R.attr.attr_array_ai_5,
            R.attr.attr_array_ai_6, R.attr.attr_array_ai_7, R.attr.attr_array_ai_8, R.attr.attr_array_ai_9, R.attr.attr_array_ai_10, R.attr.attr_array_ai_11, R.attr.attr_array_ai_12, R.attr.attr_array_ai_13, R.attr.attr_array_ai_14,
            R.attr.attr_array_ai_15, R.attr.attr_array_ai_16, R.attr.attr_array_x_6, R.attr.attr_array_ai_17, R.attr.attr_array_ai_18, R.attr.attr_array_ai_19, R.attr.attr_array_ai_20, R.attr.attr_array_ai_21};
    public static final int[] ARRAY_AJ = {R.attr.attr_array_k_2};
    public static final int[] ARRAY_AK = {R.attr.attr_array_ak};
    public static final int[] ARRAY_AL = {R.attr.attr_array_al, R.attr.attr_array_al_2, R.attr.attr_array_al_3, R.attr.attr_array_al_4, R.attr.attr_array_al_5, R.attr.attr_array_al_6, R.attr.attr_array_al_7,
            R.attr.attr_array_al_8, R.attr.attr_array_al_9, R.attr.attr_array_al_10};
    /**
     * 8 ids whose first five, at 0 to 4, match ARRAY_F's first five in the same order;
     * attr_array_am follows at 5 and the attr_array_e_3 and attr_array_e_4 pair at 6 and 7.
     */
    public static final int[] ARRAY_AM = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.attr_array_f, R.attr.attr_array_f_2, R.attr.attr_array_am, R.attr.attr_array_e_3,
            R.attr.attr_array_e_4};
    /**
     * 10 ids: maxWidth at 0, attr_array_an to attr_array_an_3 at 1 to 3, attr_array_f,
     * attr_array_s and attr_array_a at 4 to 6, attr_array_an_4 at 7, and the attr_array_e_3 and
     * attr_array_e_4 pair at 8 and 9.
     */
    public static final int[] ARRAY_AN = {android.R.attr.maxWidth, R.attr.attr_array_an, R.attr.attr_array_an_2, R.attr.attr_array_an_3, R.attr.attr_array_f, R.attr.attr_array_s, R.attr.attr_array_a,
            R.attr.attr_array_an_4, R.attr.attr_array_e_3, R.attr.attr_array_e_4};
    public static final int[] ARRAY_AO = {R.attr.attr_array_ao_5};
    /**
     * 27 ids, indexes 0 to 26. R.attr.attr_array_ao and R.attr.attr_array_ao_3 are not included, so index 22 holds
     * R.attr.attr_array_ao_2 and index 24 holds 2130970180.
     */
    public static final int[] ARRAY_AP = {R.attr.attr_array_ap, R.attr.attr_array_ap_2, R.attr.attr_array_ap_3, R.attr.attr_array_ap_4, R.attr.attr_array_ap_5, R.attr.attr_array_ap_6, R.attr.attr_array_ap_7,
            R.attr.attr_array_ap_8, R.attr.attr_array_ap_9, R.attr.attr_array_ap_10, R.attr.attr_array_ap_11, R.attr.attr_array_ap_12, R.attr.attr_array_ap_13, R.attr.attr_array_ap_14, R.attr.attr_array_ap_15, R.attr.attr_array_ap_16,
            R.attr.attr_array_ap_17, R.attr.attr_array_ap_18, R.attr.attr_array_ap_19, R.attr.attr_array_ap_20, R.attr.attr_array_ap_21, R.attr.attr_array_ap_22, R.attr.attr_array_ao_2, R.attr.attr_array_ap_23, R.attr.attr_array_ao_4,
            R.attr.attr_array_ap_24, R.attr.attr_array_ap_25};
    /**
     * Holds attr_array_aq_2 alone; ARRAY_AR holds attr_array_aq instead, at its index 7.
     */
    public static final int[] ARRAY_AQ = {R.attr.attr_array_aq_2};
    /**
     * 75 ids, indexes 0 to 74. The seven ids below R.attr.attr_array_aq take indexes 0 to 6.
     */
    public static final int[] ARRAY_AR = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, R.attr.attr_array_aq,
            R.attr.attr_array_ar, R.attr.attr_array_ar_2, R.attr.attr_array_ar_3, R.attr.attr_array_ar_4, R.attr.attr_array_ar_5, R.attr.attr_array_ar_6, R.attr.attr_array_ar_7, R.attr.attr_array_ar_8, R.attr.attr_array_ar_9,
            R.attr.attr_array_ar_10, R.attr.attr_array_ar_11, R.attr.attr_array_ar_12, R.attr.attr_array_ar_13, R.attr.attr_array_ar_14, R.attr.attr_array_ar_15, R.attr.attr_array_ar_16, R.attr.attr_array_ar_17, R.attr.attr_array_ar_18,
            R.attr.attr_array_ar_19, R.attr.attr_array_ar_20, R.attr.attr_array_ar_21, R.attr.attr_array_ar_22, R.attr.attr_array_ar_23, R.attr.attr_array_ar_24, R.attr.attr_array_ar_25, R.attr.attr_array_ar_26, R.attr.attr_array_ar_27,
            R.attr.attr_array_ar_28, R.attr.attr_array_ar_29, R.attr.attr_array_ar_30, R.attr.attr_array_ar_31, R.attr.attr_array_ar_32, R.attr.attr_array_ar_33, R.attr.attr_array_ar_34, R.attr.attr_array_ar_35, R.attr.attr_array_ar_36,
            R.attr.attr_array_ar_37, R.attr.attr_array_ar_38, R.attr.attr_array_ar_39, R.attr.attr_array_ar_40, R.attr.attr_array_ar_41, R.attr.attr_array_ar_42, R.attr.attr_array_ar_43, R.attr.attr_array_ar_44, R.attr.attr_array_ar_45,
            R.attr.attr_array_ar_46, R.attr.attr_array_ar_47, R.attr.attr_array_ar_48, R.attr.attr_array_ar_49, R.attr.attr_array_ar_50, R.attr.attr_array_ar_51, R.attr.attr_array_ar_52, R.attr.attr_array_ar_53, R.attr.attr_array_ar_54,
            R.attr.attr_array_ar_55, R.attr.attr_array_e_3, R.attr.attr_array_e_4, R.attr.attr_array_ar_56, R.attr.attr_array_ar_57, R.attr.attr_array_ar_58, R.attr.attr_array_ar_59, R.attr.attr_array_ar_60, R.attr.attr_array_ar_61,
            R.attr.attr_array_ar_62, R.attr.attr_array_ar_63, R.attr.attr_array_ar_64, R.attr.attr_array_ar_65};
    /**
     * 3 ids: textAppearance at index 0, then attr_array_as and attr_array_as_2 at 1 and 2.
     */
    public static final int[] ARRAY_AS = {android.R.attr.textAppearance, R.attr.attr_array_as, R.attr.attr_array_as_2};
}
