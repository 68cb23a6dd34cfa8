package com.yj.zbsdk.core.permission

/** One Android permission and whether the user has granted it. */
class Permission(val name: String, val granted: Boolean)
