/*
 * Fragment holding an Integer-keyed map of arbitrary objects and a zero constant.
 */
package com.torrodex.coach.sportstrackingdata.ui3;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class ResultFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public final HashMap<Integer, Object> entries = new HashMap<>();

}
