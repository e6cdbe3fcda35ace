/*
 * Stand-in for the toggle library's listener (com.github.angads25.toggle.interfaces.OnToggledListener),
 * which no registry serves here. Own code from its caller (UpdateCandidate): told when the user
 * switches a LabeledSwitch on or off.
 */
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.LabeledSwitch;

public interface OnToggledListener {
    void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
}
