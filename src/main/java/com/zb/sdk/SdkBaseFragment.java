package com.zb.sdk;

import androidx.fragment.app.Fragment;

/** The base of the SDK's pages. */
public class SdkBaseFragment extends Fragment {
}
