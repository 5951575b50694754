package com.bribeza.base.base;

import androidx.fragment.app.Fragment;

/**
 * The base of the library's fragments.
 */
public class BaseFragment extends Fragment {
}
