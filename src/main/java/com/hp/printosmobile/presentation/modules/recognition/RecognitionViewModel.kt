/*
 * Holds the Compose state for a screen that sends recognition coins to other organization members.
 * It loads the member list, tracks the store balance through repository LiveData, and reads past
 * transfers from remote user preferences. The available amount is derived from these three sources
 * and capped by a monthly limit, and updateMessage turns it into an AmountsErrors value. init must
 * be called to start loading; it registers forever-observers that onCleared removes. A transfer
 * re-reads the preferences, clamps the requested amount and sends it, then appends the transaction
 * to the stored list and writes the list back before reloading the totals.
 */
package com.hp.printosmobile.presentation.modules.recognition

import android.app.Application
import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager
import com.hp.printosmobile.data.remote.models.PrintOSRecognition
import com.hp.printosmobile.data.remote.models.SendCoinsResponseBody
import com.hp.printosmobile.data.remote.models.TransferCoinsData
import com.hp.printosmobile.data.remote.models.TransferCoinsTransactionData
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel
import com.hp.printosmobile.presentation.composables.HPAvatarViewModel
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import retrofit2.Response
import rx.CompletableSubscriber
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecognitionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Outcome shown for the amount section, chosen by updateMessage from the store balance and the
     * available amount.
     */
    enum class AmountsErrors {
        NO_STORE_BALANCE_NO_AVAILABLE,
        NO_AVAILABLE,
        SUCCESS
    }

    /**
     * Sub-codes a send response may carry. WITHOUT_STORE_ACCOUNT is also the default when the
     * response has no body or no sub-code.
     */
    enum class SendResponseCode(val value: Int) {
        WITH_STORE_ACCOUNT(1200),
        WITHOUT_STORE_ACCOUNT(1300)
    }

    private val _selectedMember = mutableStateOf<Member?>(null)
    private val _searchQuery = mutableStateOf("")

    private val _amount = mutableFloatStateOf(0F)

    private val _dialogVisible = mutableStateOf(false)
    /**
     * True until updateFirstTime(false) stores the visited flag, because the preference holds the
     * inverse value.
     */
    private val _isFirstTime =
        mutableStateOf(!PrintOSPreferences.getInstance().recognitionNotFirstVisit)

    private val _storeBalance = mutableIntStateOf(0)
    private val _transferred = mutableIntStateOf(0)
    /**
     * Starts at the full monthly allowance and is recomputed once the balance and this month's
     * transfers arrive.
     */
    private val _available =
        mutableIntStateOf(PrintOSPreferences.getInstance().printOsRecognitionMonthlyTransferAmount)
    /**
     * The monthly allowance. Nothing in this class changes it after construction, and every
     * available computation subtracts the month's transfers from it.
     */
    private val _max =
        mutableIntStateOf(PrintOSPreferences.getInstance().printOsRecognitionMonthlyTransferAmount)
    private val _message = mutableStateOf(AmountsErrors.NO_STORE_BALANCE_NO_AVAILABLE)
    private val _members = mutableStateOf<List<Member>>(emptyList())
    private val _filteredMembers = mutableStateOf<List<Member>>(emptyList())

    private val _transactions =
        mutableStateOf<List<TransferCoinsTransactionData>>(listOf())

    private val _loadingStoreBalance = mutableStateOf(true)
    private val _loadingTransferredAmount = mutableStateOf(true)
    private val _loadingMembers = mutableStateOf(true)

    private val _loadingSendCoins = mutableStateOf(false)

    private val _errorStoreBalance = mutableStateOf(false)
    private val _errorTransferredAmount = mutableStateOf(false)
    private val _errorMembers = mutableStateOf(false)
    private val _errorSendCoins = mutableStateOf(false)

    /**
     * Default text for any failure. init resets it so a message from an earlier failure does not
     * carry over.
     */
    private val _errorMessage = mutableStateOf(
        HPLocaleUtils.getSimpleErrorMsg(
            PrintOSApplication.getAppContext(),
            APIException.create(APIException.Kind.UNEXPECTED)
        )
    )

    /**
     * Holds the sub-code of the last successful send, for comparison with the SendResponseCode
     * values.
     */
    private val _sendResponseCode = mutableIntStateOf(SendResponseCode.WITHOUT_STORE_ACCOUNT.value)

    /**
     * Overall loading flag. It is cleared when both the store balance and the transferred amount
     * have finished loading, or when reading the transferred amount fails.
     */
    private val _loading = mutableStateOf(true)

    val sendResponseCode: State<Int> = _sendResponseCode

    val selectedMember: State<Member?> = _selectedMember
    val searchQuery: State<String> = _searchQuery
    val amount: State<Float> = _amount
    val dialogVisible: State<Boolean> = _dialogVisible
    val isFirstTime: State<Boolean> = _isFirstTime
    val storeBalance: State<Int> = _storeBalance
    val transferred: State<Int> = _transferred
    val available: State<Int> = _available
    val max: State<Int> = _max
    val message: State<AmountsErrors> = _message
    val members: State<List<Member>> = _members
    val filteredMembers: State<List<Member>> = _filteredMembers
    val transactions: State<List<TransferCoinsTransactionData>> = _transactions
    val loadingStoreBalance: State<Boolean> = _loadingStoreBalance
    val loadingTransferredAmount: State<Boolean> = _loadingTransferredAmount
    val loadingMembers: State<Boolean> = _loadingMembers
    val loadingSendCoins: State<Boolean> = _loadingSendCoins
    val errorStoreBalance: State<Boolean> = _errorStoreBalance
    val errorTransferredAmount: State<Boolean> = _errorTransferredAmount
    val errorMembers: State<Boolean> = _errorMembers
    val errorSendCoins: State<Boolean> = _errorSendCoins
    val errorMessage: State<String> = _errorMessage
    val loading: State<Boolean> = _loading

    /**
     * These are function-typed properties, so each instance hands out the same lambda. Updating
     * the query also refilters the members at once.
     */
    val updateSearchQuery: (String) -> Unit = { query: String ->
        _searchQuery.value = query
        filterMembers(query)
    }

    val updateSelectedMember: (Member) -> Unit = { member: Member ->
        _selectedMember.value = member
    }

    val updateAmount: (Float) -> Unit = { amount: Float ->
        _amount.floatValue = amount
    }

    /**
     * Resets the message and error state, then starts the three loads. observeStoreBalance runs
     * before PBStoreRepository.loadBalance, so the observers are in place when the new balance is
     * posted.
     */
    fun init() {
        _loading.value = true
        _errorSendCoins.value = false

        // Stays SUCCESS until the first balance or transfer result recomputes it through
        // updateMessage.
        _message.value =
            AmountsErrors.SUCCESS

        _errorMessage.value =
            HPLocaleUtils.getSimpleErrorMsg(
                PrintOSApplication.getAppContext(),
                APIException.create(APIException.Kind.UNEXPECTED)
            )

        getUsers()
        observeStoreBalance()
        getTransferredAmount()
        PBStoreRepository.loadBalance()
    }

    /**
     * Matches case-insensitively against the first and last name joined by a space, so a query
     * that spans the end of the first name and the start of the last also matches. An empty query
     * restores the full list.
     */
    private fun filterMembers(query: String) {
        _filteredMembers.value = if (query.isEmpty()) {
            _members.value
        } else {
            _members.value.filter {
                (it.firstName + " " + it.lastName)
                    .lowercase()
                    .contains(query.lowercase())
            }
        }
    }

    /**
     * The preference stores the negation, so passing false marks the screen as visited.
     */
    fun updateFirstTime(value: Boolean) {
        _isFirstTime.value = value
        PrintOSPreferences.getInstance().setRecognitionNotFirstVisit(!value)
    }

    fun setDialogVisibility(value: Boolean) {
        _dialogVisible.value = value
    }

    /**
     * The checks run in order, so an empty balance with no allowance is tested first. For example,
     * balance 0 and available 0 gives NO_STORE_BALANCE_NO_AVAILABLE, balance 10 and available 0
     * gives NO_AVAILABLE, and any positive available gives SUCCESS.
     */
    fun updateMessage() {
        if (_storeBalance.intValue <= 0 && _available.intValue <= 0) {
            _message.value =
                AmountsErrors.NO_STORE_BALANCE_NO_AVAILABLE
        } else if (_available.intValue <= 0) {
            _message.value =
                AmountsErrors.NO_AVAILABLE
        } else {
            _message.value =
                AmountsErrors.SUCCESS
        }
    }

    /**
     * Runs on every balance emission and recomputes available using the last known transferred
     * total.
     */
    private val storeBalanceObserver = Observer<Int> { storeBalance ->
        _storeBalance.intValue = storeBalance
        // Available is the smaller of the balance and the unused monthly allowance, and never
        // below zero. With max 100 and transferred 30, a balance of 50 gives 50 and a balance of
        // 200 gives 70; with transferred 120, the result is 0.
        _available.intValue =
            Math.max(0, Math.min(storeBalance, _max.intValue - _transferred.intValue))
        updateMessage()
    }

    private val storeBalanceLoadingObserver = Observer<Boolean> { loadingStoreBalance ->
        _loadingStoreBalance.value = loadingStoreBalance
        // Overall loading ends here only if the transferred amount has also finished.
        if (!_loadingStoreBalance.value && !_loadingTransferredAmount.value) {
            _loading.value = false
        }
    }

    private val storeBalanceErrorObserver = Observer<Boolean> { errorStoreBalance ->
        _errorStoreBalance.value = errorStoreBalance
    }

    /**
     * observeForever has no lifecycle owner, so these registrations stay active until onCleared
     * removes them.
     */
    private fun observeStoreBalance() {
        PBStoreRepository.balance.observeForever(storeBalanceObserver)
        PBStoreRepository.balanceLoading.observeForever(storeBalanceLoadingObserver)
        PBStoreRepository.balanceError.observeForever(storeBalanceErrorObserver)
    }

    /**
     * Removes the same observer instances that observeStoreBalance registered.
     */
    override fun onCleared() {
        super.onCleared()
        PBStoreRepository.balance.removeObserver(storeBalanceObserver)
        PBStoreRepository.balanceLoading.removeObserver(storeBalanceLoadingObserver)
        PBStoreRepository.balanceError.removeObserver(storeBalanceErrorObserver)
    }

    /**
     * Loads the organization users and drops the signed-in user. The rest become Member values,
     * each with an avatar view model only when an image link exists.
     */
    private fun getUsers() {
        val service: Observable<Response<FocusOrgUserDataModel>> =
            PrintOSApplication
                .getApiServicesProvider()
                .focusService
                .organizationUsers

        _loadingMembers.value = true
        _errorMembers.value = false

        // The request is subscribed on the IO scheduler, while the map and the subscriber
        // callbacks run on the main thread.
        service
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.body()?.getProfileAndUserNames()
                    ?.filter {
                        // Compares each user id with the stored user info, so the current user is
                        // left out of the list.
                        it.userId != PrintOSPreferences.getInstance(getApplication()).userInfo.userId
                    }
                    ?.map {
                        val avatar = it.profile?.links?.image?.href
                        Member(
                            it.userId,
                            it.userNames?.firstName,
                            it.userNames?.lastName,
                            it.userNames!!.displayName,
                            avatar,
                            if (!TextUtils.isEmpty(avatar)) {
                                // The TextUtils.isEmpty check guards this branch, so the assertion
                                // only runs on a non-empty link.
                                HPAvatarViewModel(avatar!!)
                            } else null
                        )
                    }
            }
            .subscribe(object : Subscriber<List<Member>?>() {
                override fun onNext(members: List<Member>?) {
                    // Both lists get the full result, so a search query already typed is not
                    // applied until the query changes again.
                    _members.value = members as List<Member>
                    _filteredMembers.value = members
                }

                override fun onCompleted() {
                    _loadingMembers.value = false
                    _errorMembers.value = false
                }

                // Failures that are not APIException are mapped to the generic unexpected-error
                // text.
                override fun onError(e: Throwable) {
                    _loadingMembers.value = false
                    _errorMembers.value = true
                    _errorMessage.value =
                        HPLocaleUtils.getSimpleErrorMsg(
                            PrintOSApplication.getAppContext(),
                            if (e is APIException) e else APIException.create(APIException.Kind.UNEXPECTED)
                        )
                }
            })
    }

    /**
     * Reloads the balance and re-reads the stored transactions, so the requested amount is clamped
     * against fresh totals before anything is sent.
     */
    fun transferCoins(
        memberId: String,
        deductionAmount: Int
    ) {
        _loadingSendCoins.value = true
        // Stays true through the whole send. The callback path of getTransferredAmount leaves it
        // set, and whichever later step ends the send clears it.
        _loadingTransferredAmount.value = true
        _errorTransferredAmount.value = false
        _errorSendCoins.value = false

        // The balance reload runs alongside the preference read. The callback clamps against
        // whatever balance has arrived by then.
        PBStoreRepository.loadBalance()

        // Receives the request clamped to available, plus the full stored transaction list. For
        // example, a request of 40 with 25 available sends 25.
        getTransferredAmount(deductionAmount) { transferAmount, transactions ->
            if (transferAmount > 0) {
                // The second argument is twice the clamped amount.
                val data =
                    TransferCoinsData(memberId, transferAmount * 2, transferAmount)
                val transferCoinsObservable =
                    PBStoreRepository.transferCoinsObservable(data)

                transferCoinsObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        getTransferCoinsObservables(data, transactions)
                    )
            } else {
                // Nothing is available, so nothing is sent and no error is flagged.
                _loadingSendCoins.value = false
                _loadingTransferredAmount.value = false
            }
        }
    }

    /**
     * Handles the send response. A failure sets the error flags and message; a success records the
     * transaction and saves the updated list.
     */
    private fun getTransferCoinsObservables(
        transferCoinsData: TransferCoinsData,
        transactions: List<TransferCoinsTransactionData>
    ): rx.Observer<Response<SendCoinsResponseBody>> {
        return object : Subscriber<Response<SendCoinsResponseBody>>() {
            override fun onError(e: Throwable) {
                _loadingSendCoins.value = false
                _loadingTransferredAmount.value = false
                _errorSendCoins.value = true
                _errorMessage.value = HPLocaleUtils.getSimpleErrorMsg(
                    PrintOSApplication.getAppContext(),
                    if (e is APIException) e else APIException.create(APIException.Kind.UNEXPECTED)
                )
                Analytics.sendEvent("PrintOS recognition coins transferred failed")
            }

            override fun onNext(sendCoinsResponseBodyResponse: Response<SendCoinsResponseBody>?) {
                // A response that arrived but is not successful is routed to onError. A null
                // response falls through and is treated as a success.
                if (sendCoinsResponseBodyResponse != null && !sendCoinsResponseBodyResponse.isSuccessful) {
                    onError(APIException.create(APIException.Kind.UNEXPECTED))
                    return
                }
                Analytics.sendEvent(
                    "PrintOS recognition coins transferred",
                    transferCoinsData.transferAmount.toString()
                )
                // A missing body or sub-code falls back to WITHOUT_STORE_ACCOUNT (1300).
                _sendResponseCode.intValue =
                    sendCoinsResponseBodyResponse?.body()?.subCode
                        ?: SendResponseCode.WITHOUT_STORE_ACCOUNT.value
                // Appends to the full list read before sending, not just this month's entries,
                // because the saved recognition data is built from this list alone.
                saveTransferredAmount(
                    transactions.toMutableList().apply {
                        // The timestamp is the current UTC time in CONSENT_DATE_TIME_FORMAT, the
                        // same pattern that getCurrentMonthTransactions parses. The amount
                        // recorded is the data's deductionAmount.
                        add(
                            TransferCoinsTransactionData(
                                HPDateUtils.getCurrentUTCDateTimeAsString(
                                    Date(),
                                    CONSENT_DATE_TIME_FORMAT
                                ),
                                transferCoinsData.recipientId,
                                transferCoinsData.deductionAmount
                            )
                        )
                    }
                )
            }

            override fun onCompleted() {
                // no-op
            }
        }
    }

    /**
     * Wraps the list in a new preferences object that carries only the recognition data and sends
     * it. putTransferredAmountSubscriber handles the result.
     */
    private fun saveTransferredAmount(
        transactions: List<TransferCoinsTransactionData>
    ) {
        val userRemotePreferencesData = UserRemotePreferencesData()
        userRemotePreferencesData.recognition = PrintOSRecognition(transactions)

        UserRemotePreferencesManager.getInstance().putPreferences(
            PrintOSApplication.getAppContext(),
            userRemotePreferencesData,
            putTransferredAmountSubscriber
        )
    }

    /**
     * With no arguments it only refreshes the totals. With both arguments it also passes the
     * clamped amount and the raw transaction list to the callback, after the totals are
     * recomputed.
     */
    private fun getTransferredAmount(
        transferAmount: Int? = null,
        callback: ((Int, List<TransferCoinsTransactionData>) -> Unit)? = null
    ) {
        // Fetched on IO and delivered on the main thread, where the Compose state is written.
        UserRemotePreferencesManager.getInstance()
            .getPreferences(PrintOSApplication.getAppContext())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<UserRemotePreferencesData>() {
                override fun onCompleted() {
                    // With a callback, a send is still in progress, so this flag is left for the
                    // send path to clear.
                    if (callback == null) {
                        _loadingTransferredAmount.value = false
                    }
                    if (!_loadingStoreBalance.value) {
                        _loading.value = false
                    }
                    _errorTransferredAmount.value = false
                }

                // Clears every loading flag. This also ends a pending send, since the callback
                // never runs.
                override fun onError(e: Throwable) {
                    _errorTransferredAmount.value = true
                    _loadingTransferredAmount.value = false
                    _loadingSendCoins.value = false
                    _loading.value = false
                }

                override fun onNext(remotePreferencesData: UserRemotePreferencesData?) {
                    // The display list is sorted newest first. The totals and the callback use the
                    // unsorted list.
                    _transactions.value =
                        remotePreferencesData?.recognition?.transactions?.sortedByDescending {
                            HPDateUtils.parseDate(
                                it.timestamp,
                                "d/M/yyyy H:mm:ss"
                            )
                        } ?: listOf()
                    val transactions = remotePreferencesData?.recognition?.transactions ?: listOf()
                    // Only transactions dated in the current UTC month count toward the monthly
                    // limit.
                    _transferred.intValue = getCurrentMonthTransactions(transactions).sumOf { it.amount }
                    _available.intValue =
                        Math.max(0, Math.min(_storeBalance.intValue, _max.intValue - _transferred.intValue))

                    // The callback runs only when both arguments are present, and it sees
                    // _available already recomputed.
                    if (transferAmount != null && callback != null) {
                        callback(
                            Math.min(transferAmount, _available.intValue),
                            transactions
                        )
                    }
                    // Runs after the callback, so during a send the message reflects the totals
                    // read before the send completes.
                    updateMessage()
                }
            })
    }

    /**
     * Compares each timestamp's year and month with the current UTC year and month. A timestamp
     * that does not match CONSENT_DATE_TIME_FORMAT makes LocalDateTime.parse throw.
     */
    private fun getCurrentMonthTransactions(
        transactions: List<TransferCoinsTransactionData>
    ): List<TransferCoinsTransactionData> {
        val currentMonth = YearMonth.now(ZoneOffset.UTC)
        return transactions.filter {
            YearMonth.from(
                LocalDateTime.parse(it.timestamp, DateTimeFormatter.ofPattern(CONSENT_DATE_TIME_FORMAT))
            ) == currentMonth
        }
    }

    /**
     * Handles the result of saving the updated transactions. On success it reloads the totals and
     * shows the confirmation dialog.
     */
    private val putTransferredAmountSubscriber = object : CompletableSubscriber {
        override fun onSubscribe(d: Subscription) {
            // no-op
        }

        override fun onCompleted() {
            // Reloads without a callback, so its completion clears the transferred-amount loading
            // flag that transferCoins left set.
            getTransferredAmount()
            _loadingSendCoins.value = false
            _errorSendCoins.value = false
            _dialogVisible.value = true
        }

        // Reached only after a successful send response, so this flags a failure to save the
        // transaction list.
        override fun onError(e: Throwable) {
            _loadingSendCoins.value = false
            _loadingTransferredAmount.value = false
            _errorSendCoins.value = true
        }
    }

    companion object {
        /**
         * Pattern for stored transaction timestamps: day and month without padding, and 24-hour
         * time. Writing and reading both use it, so changing it affects parsing of entries already
         * stored.
         */
        private const val CONSENT_DATE_TIME_FORMAT = "d/M/yyyy H:mm:ss"
    }
}
