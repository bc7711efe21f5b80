/*
 * An empty Fragment subclass with no layout, state or behavior.
 */
package com.cyratra.longhomeforuser.fragment;

import androidx.fragment.app.Fragment;

public class StarRatingStpe3 extends Fragment {
}
