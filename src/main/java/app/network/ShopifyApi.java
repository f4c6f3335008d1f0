/*
 * Declares product and collection lookups under shopify/, without the version prefix the other
 * interfaces use and with long ids rather than int; products can be listed by a collection_id
 * query value.
 */
package app.network;

import com.melsaria.chrisheria.data.models.backend.DataListResponse;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

import tc.s_2;
import tc.t_2;

public interface ShopifyApi {

    @tc.f_2("shopify/products")
    rc.c_2<DataListResponse> getShopifyProducts(@t_2("collection_id") long collectionId);

    @tc.f_2("shopify/products/{id}")
    rc.c_2<DataResponse> getShopifyProduct(@s_2("id") long id);

    @tc.f_2("shopify/collections")
    rc.c_2<DataListResponse> getShopifyCollections();
}
