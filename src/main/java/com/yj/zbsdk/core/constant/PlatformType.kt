/*
 * Task platforms, each carrying its lowercase code string in value.
 */
package com.yj.zbsdk.core.constant

enum class PlatformType(@JvmField val value: String) {
    ZB("zb"), ASO("aso"), CPA("cpa"), CPL("cpl")
}
