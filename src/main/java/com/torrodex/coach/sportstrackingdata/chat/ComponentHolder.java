/*
 * Mutable pair of a BaseActivity and a ChatDependencies, with no logic.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;

public final class ComponentHolder {
    public BaseActivity component;
    public ChatDependencies dependencies;
}
