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
     * Arguments reach CommentListTask in the same order they arrive, with loadType last.
     */
    public void requestCreate(final int requestCode, final int pageSize, final int page, String cityId, String categoryId, final boolean background, CreateCallback createCallback, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new CommentListTask(requestCode, pageSize, page, cityId, categoryId, background, createCallback, loadType));
    }

    /**
     * PageListTask takes the arguments in method order.
     */
    public void requestBlock(int requestCode, final int page, final int pageSize, final boolean background, BlockCallback blockCallback, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new PageListTask(requestCode, page, pageSize, background, blockCallback, loadType));
    }

    /**
     * Same order as the parameters; performId is the only string.
     */
    public void requestRecord(int requestCode, String performId, final int pageSize, final int page, final boolean background, RecordCallback recordCallback, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new GiftListTask(requestCode, performId, pageSize, page, background, recordCallback, loadType));
    }

    /**
     * TicketTask2 wants the background flag first, then request code and callback, with qrcode last.
     */
    public void requestTicket(int requestCode, String qrcode, final boolean background, TicketCallback ticketCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketTask2(background, requestCode, ticketCallback, qrcode));
    }

    /**
     * OrderListTask takes pageSize before page, the reverse of this signature, and
     * background after both; these are plain ints and a boolean, so a mix-up compiles.
     */
    public void requestSeat(int requestCode, boolean background, final int page, final int pageSize, int commentType, SeatCallback seatCallback, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new OrderListTask(requestCode, pageSize, page, background, seatCallback, commentType, loadType));
    }

    /**
     * ShowListTask takes loadType before background; page, pageSize and orderStatus keep their order.
     */
    public void requestSearch(int requestCode, boolean background, int loadType, SearchCallback searchCallback, int page, int pageSize, int orderStatus) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ShowListTask(requestCode, loadType, background, searchCallback, page, pageSize, orderStatus));
    }

    /**
     * UserInfoTask takes the flag before the request code.
     */
    public void requestUser(int requestCode, boolean background, UserCallback userCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UserInfoTask(background, requestCode, userCallback));
    }

    /**
     * loadType goes first and requestCode third; page and pageSize become decimal strings, so 2 gives "2"
     * and -1 gives "-1".
     */
    public void requestPageList(int requestCode, boolean background, PageListCallback pageListCallback, int page, int pageSize, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketListTask(loadType, background, requestCode, pageListCallback, page + "", pageSize + ""));
    }

    /**
     * SeatListTask wants background before requestCode, as do the next three task constructors.
     */
    public void requestList(int requestCode, boolean background, ListCallback listCallback, String performId) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new SeatListTask(background, requestCode, listCallback, performId));
    }

    public void requestStringPair(int requestCode, boolean background, StringPairCallback stringPairCallback, String ticketId, boolean type) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new NoticeListTask(background, requestCode, stringPairCallback, ticketId, type));
    }

    /**
     * keys and values pair up by index; method is "get" or "post".
     */
    public void sendRequest(boolean background, String path, String[] keys, String[] values, String method, StringPairCallback callback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new PathTask(background, path, keys, values, method, callback));
    }

    /**
     * page, pageSize and loadType are all ints and keep this order in VenueListTask.
     */
    public void requestBatch(int requestCode, boolean background, BatchCallback batchCallback, String performId, int page, int pageSize, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new VenueListTask(background, requestCode, batchCallback, performId, page, pageSize, loadType));
    }

    public void requestPair(int requestCode, boolean background, PairCallback pairCallback, String mobile, String type) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new DetailTask(background, requestCode, pairCallback, mobile, type));
    }

    /**
     * RegisterTask takes requestCode before background, unlike DetailTask above; the seven strings pass in
     * order.
     */
    public void requestDetail(int requestCode, boolean background, DetailCallback dataCallback, String userRealName, String userIdentity, String bankName, String bankAddress, String bankCode, String provinceId, String cityIds) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new RegisterTask(requestCode, background, dataCallback, userRealName, userIdentity, bankName, bankAddress, bankCode, provinceId, cityIds));
    }

    public void requestQuery(int requestCode, boolean background, QueryCallback queryCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new FavoriteListTask(requestCode, background, queryCallback));
    }

    /**
     * RecordListTask puts size and page right after requestCode, then background and callback, then
     * messageType, userId and loadType; five ints are involved, so a reorder compiles silently.
     */
    public void requestPaged(int requestCode, boolean background, PagedCallback pagedCallback, int messageType, String userId, int size, int page, int loadType) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new RecordListTask(requestCode, size, page, background, pagedCallback, messageType, userId, loadType));
    }

    public void requestThirdParty(int requestCode, boolean background, ThirdPartyCallback callback, String thirdLoginId, String source) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThirdPartyTask(requestCode, background, callback, thirdLoginId, source));
    }

    /**
     * The callback moves to the end of ThirdPartyRegisterTask's arguments; the seven strings keep
     * their order.
     */
    public void requestThirdPartyRegister(int requestCode, boolean background, ThirdPartyRegisterCallback callback, String userMobile, String vcode,
            String userNickname, String userImg, String thirdLoginId, String thirdNickname, String source) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThirdPartyRegisterTask(requestCode, background, userMobile, vcode,
                userNickname, userImg, thirdLoginId, thirdNickname, source, callback));
    }

    /**
     * MessageTask and CountTask both take background before requestCode.
     */
    public void requestFields(int requestCode, boolean background, FieldsCallback fieldsCallback, String qrcode, String performId, String ticketSeatInfo, String performPriceId, String transactionPrice) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MessageTask(background, requestCode, fieldsCallback, qrcode, performId, ticketSeatInfo, performPriceId, transactionPrice));
    }

    public void requestText(int requestCode, boolean background, TextCallback textCallback, String ticketId, String transactionPrice) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new CountTask(background, requestCode, textCallback, ticketId, transactionPrice));
    }

    /**
     * ProfileTask takes the request code before the background flag.
     */
    public void requestFlag(int requestCode, boolean background, FlagCallback callback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ProfileTask(requestCode, background, callback));
    }

    /**
     * TicketTask takes background first; amount precedes payPassword.
     */
    public void requestNamed(int requestCode, boolean background, NamedCallback namedCallback, String amount, String payPassword) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketTask(background, requestCode, namedCallback, amount, payPassword));
    }

    /**
     * UserTask takes the background flag before the request code.
     */
    public void requestUserDetail(final int requestCode, final boolean background, final UserDetailCallback userDetailCallback, String buyerUserId) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UserTask(background, requestCode, userDetailCallback, buyerUserId));
    }

    public void requestDiscuss(final int requestCode, final boolean background, DiscussCallback callback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new DisCussTask(requestCode, background, callback));
    }

    /**
     * MessageListTask takes background first; mobile, newPassword and vcode follow in order.
     */
    public void requestTriple(int requestCode, boolean background, TripleCallback callback , String mobile, String newPassword, String vcode) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MessageListTask(background, requestCode, callback, mobile, newPassword, vcode));
    }

    /**
     * DetailListTask takes background first.
     */
    public void requestPairUpdate(int requestCode, boolean background, PairUpdateCallback pairUpdateCallback, String mobile, String password) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new DetailListTask(background, requestCode, pairUpdateCallback, mobile, password));
    }

    /**
     * TagTask keeps the request code before the background flag.
     */
    public void requestSingle(int requestCode, boolean background, SingleCallback singleCallback, String systemMessageId) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TagTask(requestCode, background, singleCallback, systemMessageId));
    }

    /**
     * ImageTask takes background first and the byte array last.
     */
    public void requestBinary(final int requestCode, final boolean background, BinaryCallback callback, byte[] image) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ImageTask(background, requestCode, callback, image));
    }
    /**
     * The first parameter is the request code; UploadTask takes the flag before it, and the byte
     * array leads the three strings.
     */
    public void requestUpload(int requestCode, boolean background, UploadCallback uploadCallback, byte[] idcardImage, String idcardNum, String mobile, String vcode) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UploadTask(background, requestCode, uploadCallback, idcardImage, idcardNum, mobile, vcode));
    }

    /**
     * From here through requestTripleQuery, every task takes background before the request code.
     */
    public void requestKey(final int requestCode, final boolean background, KeyCallback keyCallback, String nickname) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new SingleValueTask(background, requestCode, keyCallback, nickname));
    }

    public void requestKeyPair(final int requestCode, boolean background, KeyPairCallback keyPairCallback, String oldPassword, String newPassword) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TwoValueTask(background, requestCode, keyPairCallback, oldPassword, newPassword));
    }

    public void requestKeyTriple(final int requestCode, final boolean background, KeyTripleCallback keyTripleCallback, String token, String mobile, String vcode) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThreeArgTask(background, requestCode, keyTripleCallback, token, mobile, vcode));
    }

    public void requestUserUpdate(final int requestCode, final boolean background, final UserUpdateCallback userUpdateCallback) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new UserInfoTask2(background, requestCode, userUpdateCallback));
    }

    public void requestOption(final int requestCode, final boolean background, OptionCallback listener, String userMobile, String code, String payPassword) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThreeStringTask(background, requestCode, listener, userMobile, code, payPassword));
    }

    public void requestAux(final int requestCode, final boolean background, AuxCallback listener, String orderId, String amount, String ticketRetrieve) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ThreeStringAltTask(background, requestCode, listener, orderId, amount, ticketRetrieve));
    }

    public void requestOrderDetail(final int requestCode, final boolean background, OrderDetailCallback listener, String orderId) {
        // the request code is always 3014; the passed one is not used
        ApiManager.getInstance().requestContext.taskExecutor.execute(new OrderDetailTask(background, 3014, listener, orderId));
    }

    public void requestTextPair(final int requestCode, final boolean background, TextPairCallback listener, String orderId, String refuseReason) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TwoStringTask(background, requestCode, listener, orderId, refuseReason));
    }

    /**
     * amount goes on as a double here, unlike the string amount in requestAux.
     */
    public void requestAmount(final int requestCode, final boolean background, AmountCallback listener, String qrcode, double amount) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new AmountTask(background, requestCode, listener, qrcode, amount));
    }

    public void requestTripleQuery(final int requestCode, final boolean background, TripleQueryCallback listener, String mobile, String code, String password) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MultiValueTask(background, requestCode, listener, mobile, code, password));
    }

    /**
     * The second registration step: the profile and both photos go along with mobile, code and
     * password.
     */
    public void requestTripleQuery(final int requestCode, final boolean background, TripleQueryCallback listener, String mobile, String code, byte[] headImage, String nickname, String password, String idCardNumber, byte[] idCardImage, String realName) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new MultiValueTask(background, requestCode, listener, mobile, code, headImage, nickname, password, idCardNumber, idCardImage, realName));
    }

    /**
     * FiveValueTask breaks the run above: the request code comes before background.
     */
    public void requestQuintuple(final int requestCode, final boolean background, QuintupleCallback listener, String managerId, String deviceType, String deviceToken, String versionCode, String deviceId) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new FiveValueTask(requestCode, background, listener, managerId, deviceType, deviceToken, versionCode, deviceId));
    }

    /**
     * ResultCodeTask2 takes requestCode and background in order; the byte array comes last.
     */
    public void requestBinaryPair(final int requestCode, final boolean background, BinaryPairCallback callback, String userRealname, String userIdcardno, byte profileImage[]) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ResultCodeTask2(requestCode, background, callback, userRealname, userIdcardno, profileImage));
    }

    /**
     * SimpleTask again takes the flag first.
     */
    public void requestSimple(final int requestCode, final boolean background, SimpleCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new SimpleTask(background, requestCode, listener));
    }

    /**
     * ResultTask takes ticketId before the listener.
     */
    public void requestResult(final int requestCode, final boolean background, String ticketId, ResultCodeCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ResultTask(requestCode, background, ticketId, listener));
    }

    public void requestPerformInfo(final int requestCode, final boolean background, String performId, PerformInfoCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new PerformInfoTask(requestCode, background, performId, listener));
    }

    /**
     * Shares ResultCodeCallback with requestResult; orderCode is a string separate from the int
     * request code.
     */
    public void requestResultCode(int requestCode, boolean background, String orderCode, String expressName, String waybillNum, ResultCodeCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new ResultCodeTask(requestCode, background, orderCode, expressName, waybillNum, listener));
    }

    /**
     * requestCode is the int code for TicketListTask2; messageType here is a string passed third.
     */
    public void requestListResult(final int requestCode, boolean background, String messageType, String page, String size, ListResultCallback listener) {
        ApiManager.getInstance().requestContext.taskExecutor.execute(new TicketListTask2(requestCode, background, messageType, page, size, listener));
    }
}
