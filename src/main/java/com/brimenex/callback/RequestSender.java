package com.brimenex.callback;

import com.brimenex.api.ApiManager;
import com.brimenex.request.AmountTask;
import com.brimenex.request.CommentListTask;
import com.brimenex.request.CountTask;
import com.brimenex.request.DetailListTask;
import com.brimenex.request.DetailTask;
import com.brimenex.request.DisCussTask;
import com.brimenex.request.FavoriteListTask;
import com.brimenex.request.FiveValueTask;
import com.brimenex.request.GiftListTask;
import com.brimenex.request.ImageTask;
import com.brimenex.request.MessageListTask;
import com.brimenex.request.MessageTask;
import com.brimenex.request.MultiValueTask;
import com.brimenex.request.NoticeListTask;
import com.brimenex.request.OrderDetailTask;
import com.brimenex.request.OrderListTask;
import com.brimenex.request.PageListTask;
import com.brimenex.request.PathTask;
import com.brimenex.request.PerformInfoTask;
import com.brimenex.request.ProfileTask;
import com.brimenex.request.RecordListTask;
import com.brimenex.request.RegisterTask;
import com.brimenex.request.ResultCodeTask;
import com.brimenex.request.ResultCodeTask2;
import com.brimenex.request.ResultTask;
import com.brimenex.request.SeatListTask;
import com.brimenex.request.ShowListTask;
import com.brimenex.request.SimpleTask;
import com.brimenex.request.SingleValueTask;
import com.brimenex.request.TagTask;
import com.brimenex.request.ThirdPartyRegisterTask;
import com.brimenex.request.ThirdPartyTask;
import com.brimenex.request.ThreeArgTask;
import com.brimenex.request.ThreeStringAltTask;
import com.brimenex.request.ThreeStringTask;
import com.brimenex.request.TicketListTask;
import com.brimenex.request.TicketListTask2;
import com.brimenex.request.TicketTask;
import com.brimenex.request.TicketTask2;
import com.brimenex.request.TwoStringTask;
import com.brimenex.request.TwoValueTask;
import com.brimenex.request.UploadTask;
import com.brimenex.request.UserInfoTask;
import com.brimenex.request.UserInfoTask2;
import com.brimenex.request.UserTask;
import com.brimenex.request.VenueListTask;

/**
 * Wraps request parameters into tasks and hands them to the shared network helper.
 */
public class RequestSender {
    /**
     * Holds no state, so instances are interchangeable. Every method fetches
     * ApiManager.getInstance() per call and only queues a task; the callback is never called here.
     * Task constructors disagree on argument order, and swapping two int or boolean arguments
     * still compiles, so the order each method uses is noted.
     */
    public RequestSender() {

    }

    /**
     * Arguments reach CommentListTask in the same order they arrive, with what last.
     */
    public void requestCreate(final int requestCode, final int flavor, final int avatarId, String areaId, String siteId, final boolean inCache, CreateCallback createCallback, int what) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new CommentListTask(requestCode, flavor, avatarId, areaId, siteId, inCache, createCallback, what));
    }

    /**
     * PagedTask takes the arguments in method order; data is an int here.
     */
    public void requestBlock(int requestCode, final int pageIndex, final int data, final boolean activeUser, BlockCallback blockCallback, int what) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new PageListTask(requestCode, pageIndex, data, activeUser, blockCallback, what));
    }

    /**
     * Same order as the parameters; companyId is the only string.
     */
    public void requestRecord(int requestCode, String companyId, final int streetId, final int userId, final boolean active, RecordCallback recordCallback, int what) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new GiftListTask(requestCode, companyId, streetId, userId, active, recordCallback, what));
    }

    /**
     * TicketTask2 wants the debug flag first, then request code and callback, with value last.
     */
    public void requestTicket(int requestCode, String value, final boolean isDebugMode, TicketCallback ticketCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketTask2(isDebugMode, requestCode, ticketCallback, value));
    }

    /**
     * OrderListTask takes pageIndex before orderId, the reverse of this signature, and
     * downSampling after both; these are plain ints and a boolean, so a mix-up compiles.
     */
    public void requestSeat(int requestCode, boolean downSampling, final int orderId, final int pageIndex, int status, SeatCallback seatCallback, int what) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new OrderListTask(requestCode, pageIndex, orderId, downSampling, seatCallback, status, what));
    }

    /**
     * ShowListTask takes imageId before forThumbnail; what, status and preset keep their order.
     */
    public void requestSearch(int requestCode, boolean forThumbnail, int imageId, SearchCallback searchCallback, int what, int status, int preset) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ShowListTask(requestCode, imageId, forThumbnail, searchCallback, what, status, preset));
    }

    /**
     * UserInfoTask takes the flag before the request code.
     */
    public void requestUser(int requestCode, boolean forThumbnail, UserCallback userCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UserInfoTask(forThumbnail, requestCode, userCallback));
    }

    /**
     * pageCount goes first and key third; pageNo and isEdit become decimal strings, so 2 gives "2"
     * and -1 gives "-1".
     */
    public void requestPageList(int key, boolean inCache, PageListCallback pageListCallback, int pageNo, int isEdit, int pageCount) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketListTask(pageCount, inCache, key, pageListCallback, pageNo + "", isEdit + ""));
    }

    /**
     * SeatListTask wants inCache before key, as do the next three task constructors.
     */
    public void requestList(int key, boolean inCache, ListCallback listCallback, String type) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new SeatListTask(inCache, key, listCallback, type));
    }

    public void requestStringPair(int key, boolean inCache, StringPairCallback stringPairCallback, String uid, boolean isNeedRefresh) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new NoticeListTask(inCache, key, stringPairCallback, uid, isNeedRefresh));
    }

    /**
     * keys and values pair up by index; method is "get" or "post".
     */
    public void sendRequest(boolean inCache, String path, String[] keys, String[] values, String method, StringPairCallback callback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new PathTask(inCache, path, keys, values, method, callback));
    }

    /**
     * limit, pageNum and distance are all ints and keep this order in VenueListTask.
     */
    public void requestBatch(int key, boolean inCache, BatchCallback batchCallback, String shopId, int limit, int pageNum, int distance) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new VenueListTask(inCache, key, batchCallback, shopId, limit, pageNum, distance));
    }

    public void requestPair(int key, boolean inCache, PairCallback pairCallback, String shopId, String visibleNum) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new DetailTask(inCache, key, pairCallback, shopId, visibleNum));
    }

    /**
     * RegisterTask takes key before inCache, unlike DetailTask above; the seven strings pass in
     * order.
     */
    public void requestDetail(int key, boolean inCache, DetailCallback dataCallback, String orderNo, String contextId, String sign, String groupId, String id, String foodNums, String verifyParam) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new RegisterTask(key, inCache, dataCallback, orderNo, contextId, sign, groupId, id, foodNums, verifyParam));
    }

    public void requestQuery(int key, boolean inCache, QueryCallback queryCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new FavoriteListTask(key, inCache, queryCallback));
    }

    /**
     * RecordListTask puts pageNum and timeout right after key, then inCache and callback, then
     * status, name and pageSize; five ints are involved, so a reorder compiles silently.
     */
    public void requestPaged(int key, boolean inCache, PagedCallback pagedCallback, int status, String name, int pageNum, int timeout, int pageSize) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new RecordListTask(key, pageNum, timeout, inCache, pagedCallback, status, name, pageSize));
    }

    public void requestThirdParty(int key, boolean inCache, ThirdPartyCallback callback, String name, String id) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThirdPartyTask(key, inCache, callback, name, id));
    }

    /**
     * The callback moves to the end of ThirdPartyRegisterTask's arguments; the seven strings keep
     * their order.
     */
    public void requestThirdPartyRegister(int key, boolean inCache, ThirdPartyRegisterCallback callback, String userId, String mobile,
            String email, String name, String address, String type, String authCode) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThirdPartyRegisterTask(key, inCache, userId, mobile,
                email, name, address, type, authCode, callback));
    }

    /**
     * MessageTask and CountTask both take inCache before key.
     */
    public void requestFields(int key, boolean inCache, FieldsCallback fieldsCallback, String groupId, String contextId, String sign, String speakerName, String name) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MessageTask(inCache, key, fieldsCallback, groupId, contextId, sign, speakerName, name));
    }

    public void requestText(int key, boolean inCache, TextCallback textCallback, String groupId, String sign) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new CountTask(inCache, key, textCallback, groupId, sign));
    }

    /**
     * ProfileTask takes the request code before the cache flag.
     */
    public void requestFlag(int requestCode, boolean cache, FlagCallback callback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ProfileTask(requestCode, cache, callback));
    }

    /**
     * TicketTask takes inCache first; id precedes eventId.
     */
    public void requestNamed(int key, boolean inCache, NamedCallback namedCallback, String id, String eventId) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketTask(inCache, key, namedCallback, id, eventId));
    }

    /**
     * UserTask takes the cache flag before the request code.
     */
    public void requestUserDetail(final int requestCode, final boolean isCache, final UserDetailCallback userDetailCallback, String request) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UserTask(isCache, requestCode, userDetailCallback, request));
    }

    public void requestDiscuss(final int requestCode, final boolean cache, DiscussCallback callback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new DisCussTask(requestCode, cache, callback));
    }

    /**
     * MessageListTask takes cache first; request, token and type follow in order.
     */
    public void requestTriple(int key, boolean cache, TripleCallback callback , String request, String token, String type) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MessageListTask(cache, key, callback, request, token, type));
    }

    /**
     * DetailListTask takes inCache first.
     */
    public void requestPairUpdate(int key, boolean inCache, PairUpdateCallback pairUpdateCallback, String contextId, String sign) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new DetailListTask(inCache, key, pairUpdateCallback, contextId, sign));
    }

    /**
     * TagTask keeps the request code before the cache flag.
     */
    public void requestSingle(int requestCode, boolean inCache, SingleCallback singleCallback, String id) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TagTask(requestCode, inCache, singleCallback, id));
    }

    /**
     * ImageTask takes cache first and the byte array last.
     */
    public void requestBinary(final int requestCode, final boolean cache, BinaryCallback callback, byte[] request) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ImageTask(cache, requestCode, callback, request));
    }
    /**
     * The first parameter is the request code; UploadTask takes the flag before it, and the byte
     * array leads the three strings.
     */
    public void requestUpload(int REQUEST_UPDATE_NICK_NAME_2017, boolean forThumbnail, UploadCallback uploadCallback, byte[] str, String str2, String str3, String str4) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UploadTask(forThumbnail, REQUEST_UPDATE_NICK_NAME_2017, uploadCallback, str, str2, str3, str4));
    }

    /**
     * From here through requestTripleQuery, every task takes forThumbnail before the request code.
     */
    public void requestKey(final int requestCode, final boolean forThumbnail, KeyCallback keyCallback, String id) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new SingleValueTask(forThumbnail, requestCode, keyCallback, id));
    }

    public void requestKeyPair(final int requestCode, boolean forThumbnail, KeyPairCallback keyPairCallback, String request, String value) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TwoValueTask(forThumbnail, requestCode, keyPairCallback, request, value));
    }

    public void requestKeyTriple(final int requestCode, final boolean forThumbnail, KeyTripleCallback keyTripleCallback, String request, String value, String value1) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThreeArgTask(forThumbnail, requestCode, keyTripleCallback, request, value, value1));
    }

    public void requestUserUpdate(final int requestCode, final boolean forThumbnail, final UserUpdateCallback userUpdateCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UserInfoTask2(forThumbnail, requestCode, userUpdateCallback));
    }

    public void requestOption(final int requestCode, final boolean forThumbnail, OptionCallback listener, String orderId, String requestHeader, String sign) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThreeStringTask(forThumbnail, requestCode, listener, orderId, requestHeader, sign));
    }

    public void requestAux(final int requestCode, final boolean forThumbnail, AuxCallback listener, String orderId, String eventId, String sign) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThreeStringAltTask(forThumbnail, requestCode, listener, orderId, eventId, sign));
    }

    public void requestOrderDetail(final int requestCode, final boolean forThumbnail, OrderDetailCallback listener, String orderId) {
        // the request code is always 3014; the passed one is not used
        ApiManager.getInstance().requestContext.taskExecutor.execute(new OrderDetailTask(forThumbnail, 3014, listener, orderId));
    }

    public void requestTextPair(final int requestCode, final boolean forThumbnail, TextPairCallback listener, String orderNo, String value) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TwoStringTask(forThumbnail, requestCode, listener, orderNo, value));
    }

    /**
     * paymentAmount goes on as a double here, unlike the string amount in requestTripleQuery.
     */
    public void requestAmount(final int requestCode, final boolean forThumbnail, AmountCallback listener, String orderId, double paymentAmount) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new AmountTask(forThumbnail, requestCode, listener, orderId, paymentAmount));
    }

    public void requestTripleQuery(final int requestCode, final boolean forThumbnail, TripleQueryCallback listener, String orderId, String paymentAmount, String encryptedData) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MultiValueTask(forThumbnail, requestCode, listener, orderId, paymentAmount, encryptedData));
    }

    /**
     * The second registration step: the profile and both photos go along with mobile, code and
     * password.
     */
    public void requestTripleQuery(final int requestCode, final boolean forThumbnail, TripleQueryCallback listener, String mobile, String code, byte[] headImage, String nickname, String password, String idCardNumber, byte[] idCardImage, String realName) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MultiValueTask(forThumbnail, requestCode, listener, mobile, code, headImage, nickname, password, idCardNumber, idCardImage, realName));
    }

    /**
     * FiveValueTask breaks the run above: the request code comes before forThumbnail.
     */
    public void requestQuintuple(final int requestCode, final boolean forThumbnail, QuintupleCallback listener, String orderId, String paymentAmount, String payStatus, String transactionId, String version) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new FiveValueTask(requestCode, forThumbnail, listener, orderId, paymentAmount, payStatus, transactionId, version));
    }

    /**
     * ResultCodeTask2 takes id and inCache in order; the byte array comes last.
     */
    public void requestBinaryPair(final int id, final boolean inCache, BinaryPairCallback callback, String param, String page, byte param3[]) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ResultCodeTask2(id, inCache, callback, param, page, param3));
    }

    /**
     * SimpleTask again takes the flag first.
     */
    public void requestSimple(final int requestCode, final boolean forThumbnail, SimpleCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new SimpleTask(forThumbnail, requestCode, listener));
    }

    /**
     * ResultTask takes userId before the listener; pageCode is the int code.
     */
    public void requestResult(final int pageCode, final boolean isRefresh, String userId, ResultCodeCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ResultTask(pageCode, isRefresh, userId, listener));
    }

    public void requestPerformInfo(final int requestCode, final boolean forThumbnail, String actionTypeKey, PerformInfoCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new PerformInfoTask(requestCode, forThumbnail, actionTypeKey, listener));
    }

    /**
     * Shares ResultCodeCallback with requestResult; requestType is a string separate from the int
     * request code.
     */
    public void requestResultCode(int requestCode, boolean cache, String requestType, String userId, String requestParams, ResultCodeCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ResultCodeTask(requestCode, cache, requestType, userId, requestParams, listener));
    }

    /**
     * requestId is the int code for TicketListTask2; requestCode here is a string passed third.
     */
    public void requestListResult(final int requestId, boolean isCache, String requestCode, String userId, String requestParam, ListResultCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketListTask2(requestId, isCache, requestCode, userId, requestParam, listener));
    }
}
