/*
 * Declares two endpoint methods on the v1/articles path, one taking a page number as a query value
 * and the other an article id placed in the path.
 */
package app.network;

import com.melsaria.chrisheria.data.models.backend.DataListResponse;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

import tc.s_2;
import tc.t_2;

public interface ArticlesApi {

    @tc.f_2("v1/articles")
    rc.c_2<DataListResponse> getArticles(@t_2("page") int page);

    @tc.f_2("v1/articles/{id}")
    rc.c_2<DataResponse> getArticle(@s_2("id") int id);
}
