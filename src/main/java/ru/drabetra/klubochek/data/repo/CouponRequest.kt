package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** The coupon code sent to POST /api/subscription/coupon; null only reads the subscription as it stands. */
@Serializable data class CouponRequest(val code: String?)
