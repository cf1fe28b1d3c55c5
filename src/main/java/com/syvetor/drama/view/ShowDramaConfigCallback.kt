/*
 * Builds an ad load request from the user code and the optional config, then starts it through
 * ACompareLoadCenter. The score map depends on withdrawGuideTest: codes 1002 or 1107 and code 1004
 * each add two scores, the second ratio parsed from rewardVideoEcpmDiscount, and any other code
 * leaves the map empty. ShowDramaLoadListener gets the same request so it can open and clear it
 * when the ad closes.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import com.syvetor.drama.util.UserUtil
import unnamed.NumberSegmentParser
import unnamed.StringDecoder
import unnamed.UserProfile

class ShowDramaConfigCallback(
	private val view: NewUserTipView,
	private val withdrawGuideTest: Int
) : (UserProfile.FastAdConfig?) -> Unit {

	override fun invoke(config: UserProfile.FastAdConfig?) {
		val loadRequest = LoadRequest()
		// LinkedHashMap keeps the scores in insertion order.
		val states: MutableMap<String, LoadRequest.Score> = LinkedHashMap()
		if (UserUtil.isUserCode1002(withdrawGuideTest)
			|| UserUtil.isUserCode1107(withdrawGuideTest)
		) {
			run {
				states[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadRequest.Score()
					.apply {
						ratio = 1.0
					}
			}
			run {
				states[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadRequest.Score()
					.apply {
						// Parsed with 1 here and with 0 in the 1004 branch; a null config passes
						// null as the segment.
						ratio = NumberSegmentParser.parseSegmentToDouble(
							config?.rewardVideoEcpmDiscount,
							1
						)
					}
			}
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			val ratio2 = NumberSegmentParser.parseSegmentToDouble(
				config?.rewardVideoEcpmDiscount,
				1
			)
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio2
		} else if (UserUtil.isUserCode1004(withdrawGuideTest)) {
			run {
				states[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadRequest.Score()
					.apply {
						ratio = 1.0
					}
			}
			run {
				states[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadRequest.Score()
					.apply {
						ratio = NumberSegmentParser.parseSegmentToDouble(
							config?.rewardVideoEcpmDiscount,
							0
						)
					}
			}
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			val ratio2 = NumberSegmentParser.parseSegmentToDouble(
				config?.rewardVideoEcpmDiscount,
				0
			)
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio2
		}
		loadRequest.states = states
		// The request is loaded only after states, activity and listener are all set.
		loadRequest.activity = view.getActivity()
		loadRequest.listener = (
			ShowDramaLoadListener(
				view,
				loadRequest
			)
		)
		ACompareLoadCenter.getInstance().load(loadRequest)
	}
}
