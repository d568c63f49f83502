// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). The chart's legend (this stand-in does not draw it).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
