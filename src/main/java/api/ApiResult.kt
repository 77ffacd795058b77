/*
 * A session answer as the settings screen receives it: ApiSuccess carries the signed-in user's
 * MeResponse (ReferralFlowCollector fills the profile and family from it).
 */
package api

import ru.drabetra.klubochek.data.models.MeResponse

sealed class ApiResult

class ApiSuccess(val me: MeResponse) : ApiResult()
