package com.solbenix.app.utils;

import com.google.gson.Gson;
import com.solbenix.app.utils.json.JsonUtils;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.zj.fws.common.service.facade.model.PageQuery;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class JsonUtilsTest {

    /**
     * A page's rows arrive as untyped maps (numbers as doubles); the lists turn them back into
     * DTOs through JSON, keeping the spaces inside values and reading epoch-millisecond dates.
     */
    @Test
    public void pageRowsKeepSpacesAndDates() {
        // The double space in the title and the millisecond part of sendTime catch trimming and
        // rounding to whole seconds.
        String page = "{\"pageNumber\":1,\"pageSize\":10,\"rows\":[{\"id\":7,\"title\":\"Fire drill at  Gate 2\","
                + "\"sendTime\":1690000000123,\"hasRead\":\"N\"}]}";
        // Raw PageQuery leaves rows as maps, where Gson reads id and sendTime as doubles;
        // 1690000000123 is below 2^53, so no digit is lost.
        PageQuery<?> query = new Gson().fromJson(page, PageQuery.class);

        List<NoticeMessageDTO> rows = JsonUtils.fromJsonListWithDate(JsonUtils.toJson(query.getRows()), NoticeMessageDTO.class);

        assertEquals(1, rows.size());
        assertEquals("Fire drill at  Gate 2", rows.get(0).getTitle());
        assertEquals(1690000000123L, rows.get(0).getSendTime().getTime());
        // The id read as a double must come back as Long 7.
        assertEquals(Long.valueOf(7), rows.get(0).getId());
    }
}
