/*
 * Declares voice report records linked by an out id. Callers can insert one, ask whether some
 * report for that id succeeded, and update by out id.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.VoiceReportDTO;

public interface VoiceReportService {


	 Response<Boolean> insertSelective(String tel, String smsData, String outId);

	 Response<Boolean> hasSomeSuccess(String outId);

	 /**
	  * Returns nothing, so the caller gets no success flag from an update.
	  */
	 void updateByOutIdSelective(VoiceReportDTO voiceReportDTO);
}
