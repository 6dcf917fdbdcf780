/*
 * Request code constant, exposed to Java through the MainActivityKt class.
 */
@file:JvmName("MainActivityKt")

package com.calrodor.slance

const val REQUEST_CODE_NOTIFICATIONS = 1001
