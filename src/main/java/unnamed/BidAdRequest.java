/*
 * Ad request subclass that builds its unified request parameters from the given parameters, type
 * and callback, and inherits its payload handling.
 */
package unnamed;

import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.protobuf.ResponsePayload;

public final class BidAdRequest extends AdRequest {

    public BidAdRequest(AdRequestParameters parameters) {
        super(parameters);
    }

    @Override
    public cy7 createUnifiedAdRequestParams(AdRequestParameters parameters, lg7 type, tf1 callback) {
        // Parameters of any other type make this cast throw ClassCastException.
        kv4 requestParameters = (kv4) parameters;
        return new sv4(requestParameters, type, callback);
    }

    @Override
    public void processBidPayload(ResponsePayload payload) {
        super.processBidPayload(payload);
    }

}
