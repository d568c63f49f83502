/*
 * Maps each bike model to an image name and a compiled drawable id, and turns an image name string
 * back into a drawable id. Names with no matching model fall back to a default bike picture, so
 * callers always get a usable drawable.
 */
package com.torrodex.coach.sportstrackingdata.bikes

import androidx.annotation.DrawableRes
import com.torrodex.ebike.R

/**
 * The resourceName values are all distinct, so each string passed to drawableResFor matches at
 * most one constant.
 */
enum class BikeModel(val resourceName: String, @DrawableRes val drawableRes: Int) {
    ST100("ic_st_100", R.drawable.ic_st_100),
    EXPL520("ic_expl_520", R.drawable.ic_expl_520),
    EXPL520S("ic_expl_520s", R.drawable.ic_expl_520s),
    EXPL700("ic_expl_700", R.drawable.ic_expl_700),
    EXPL700S("ic_expl_700s", R.drawable.ic_expl_700s),
    ST500KIDS("ic_st_500_kids", R.drawable.ic_st_500_kids),
    RS100E("ic_rs_100e", R.drawable.ic_rs_100e),
    EFOLD500("ic_e_fold_500", R.drawable.ic_e_fold_500),
    EACTIV500("ic_active_500_lf", R.drawable.ic_active_500_lf),
    EACTIV500HF("ic_active_500_hf", R.drawable.ic_active_500_hf),
    EACTIV900LF("ic_active_900_lf", R.drawable.ic_active_900_lf),
    EACTIV900HF("ic_active_900_hf", R.drawable.ic_active_900_hf),
    GRAVELAFMD("ic_e_grvl_af_md", R.drawable.ic_e_grvl_af_md);

    companion object {

        /**
         * Compares the exact, case-sensitive string with each resourceName. For example,
         * "ic_expl_520s" gives EXPL520S.drawableRes, while "IC_EXPL_520S" gives img_default_bike.
         * A new constant also needs its own branch here, or its name resolves to the default.
         */
        @DrawableRes
        fun drawableResFor(name: String): Int = when (name) {
            ST100.resourceName -> ST100.drawableRes
            EXPL520.resourceName -> EXPL520.drawableRes
            EXPL520S.resourceName -> EXPL520S.drawableRes
            EXPL700.resourceName -> EXPL700.drawableRes
            EXPL700S.resourceName -> EXPL700S.drawableRes
            ST500KIDS.resourceName -> ST500KIDS.drawableRes
            RS100E.resourceName -> RS100E.drawableRes
            EFOLD500.resourceName -> EFOLD500.drawableRes
            EACTIV500.resourceName -> EACTIV500.drawableRes
            EACTIV500HF.resourceName -> EACTIV500HF.drawableRes
            EACTIV900LF.resourceName -> EACTIV900LF.drawableRes
            EACTIV900HF.resourceName -> EACTIV900HF.drawableRes
            GRAVELAFMD.resourceName -> GRAVELAFMD.drawableRes
            else -> R.drawable.img_default_bike
        }
    }
}
