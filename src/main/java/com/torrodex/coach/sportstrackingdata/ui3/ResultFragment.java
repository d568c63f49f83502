package com.torrodex.coach.sportstrackingdata.ui3;

import androidx.fragment.app.h;

import java.util.HashMap;

public class ResultFragment extends h {
    public static final int DEFAULT_STATE = 0;
    public final HashMap<Integer, Object> entries = new HashMap<>();

}
