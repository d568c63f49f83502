package com.torrodex.coach.sportstrackingdata.chat;

import com.torrodex.coach.sportstrackingdata.activity.BaseActivity;

public final class ComponentHolder {
    /**
     * Mutable and unset until assigned.
     */
    public BaseActivity component;
    public ChatDependencies dependencies;
}
