/*
 * Keeps process-wide static state for the invite screens: device contacts read from the contacts
 * provider, split into suggested, contacts and email lists, merged with the server's invite list,
 * and pushed to registered observers. retrieveContacts and setInvitesViewModel each call
 * updateContactMap, so whichever of the two runs last copies invite status onto the contact
 * entries and adds server-only invites to the EMAIL list. Invite, resend and revoke actions mark
 * an entry LOADING, hand off to a lazily created InvitesPresenter and notify observers. The
 * success and error handlers then set the final status, log analytics, show toasts and may open an
 * SMS draft. reset clears the state and drops the observers.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.AAAError;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteUtils {

    private static final String TAG = InviteUtils.class.getSimpleName();
    private static final String INVITE_TO_PRINTOS_EMAIL = "user tried to invite to PrintOS";
    /**
     * Not read anywhere in this class.
     */
    private static final long DELAY = 50;
    private static final String SMS_URI = "sms:";
    private static final String SMS_ADDRESS_TAG = "address";
    private static final String SMS_BODY_TAG = "sms_body";
    private static final String NAME_SPLIT_REGEX = " ";
    private static final String EMAIL_SPLIT_REGEX = "@";
    private static final String EMAIL_DOMAIN_SPLIT_REGEX = "\\.";
    /**
     * Not read anywhere in this class; it is protected, so other classes in the package can use
     * it.
     */
    protected static final String EMPTY_CONTACT_NAME = "_";

    /**
     * Created on the first call to getRandomColor and reused after that.
     */
    @Nullable
    private static SecureRandom random;
    /**
     * One list per invites tab. SUGGESTED and CONTACTS are built from device contacts, and EMAIL
     * from typed addresses and server invites. An entry can sit in both SUGGESTED and CONTACTS,
     * because both lists hold the same object references.
     */
    @Nullable
    private static Map<InvitesListFragment.InvitesType, List<InviteContactViewModel>> contactMap;
    /**
     * Every device contact that passed the filters. A non-null value means contacts are already
     * loaded, and retrieveContacts then does nothing until reset clears it.
     */
    @Nullable
    private static List<InviteContactViewModel> inviteContactViewModels;
    @Nullable
    private static InvitesViewModel invitesViewModel;
    private static InvitesPresenter invitesPresenter;
    private static List<InviteObservable> observables = new ArrayList<>();
    /**
     * Holds the resend/revoke action sheet while it is showing. onDismiss clears it, and
     * getInviteActionSheet exposes it.
     */
    private static HPFloater<CharSequence> inviteActionSheet = null;
    /**
     * Domains listed here are left out of the SUGGESTED list even when they match the user's own
     * domain. getTargetContacts lowercases the contact's domain before the lookup, so every entry
     * must be lowercase.
     */
    private static List<String> ignoreDomains = new ArrayList<>();

    static {
        ignoreDomains.add("gmail.com");
        ignoreDomains.add("outlook.com");
        ignoreDomains.add("yahoo.com");
        ignoreDomains.add("inbox.com");
        ignoreDomains.add("icloud.com");
        ignoreDomains.add("mail.com");
        ignoreDomains.add("aol.com");
        ignoreDomains.add("zoho.com");
    }

    /**
     * Asks the presenter for the server invite list and creates the presenter first if reset or a
     * fresh start left it null.
     */
    public static void retrieveInvitesList() {
        if(invitesPresenter == null) {
            invitesPresenter = new InvitesPresenter();
        }
        invitesPresenter.getInvitesList();
    }

    /**
     * Stores the server invite list, merges it into any loaded contacts and tells observers.
     * Passing null makes the merge return early, but observers are still notified.
     */
    public static void setInvitesViewModel(@Nullable InvitesViewModel invitesViewModel) {
        InviteUtils.invitesViewModel = invitesViewModel;
        updateContactMap(true);
        updateObservers();
    }

    /**
     * Loads device email contacts once, builds the SUGGESTED and CONTACTS lists, then merges
     * server invite state without notifying observers. It returns with nothing loaded if the
     * context, resolver or cursor is null, so a later call can try again.
     */
    static void retrieveContacts(Context context) {
        if (context == null || inviteContactViewModels != null) {
            return;
        }
        String userEmail = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUserEmail();

        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return;
        }

        // The code below reads columns by index, not by name. Index 2 is the name, 4 the has-phone
        // flag, 5 the email, and 6 and 7 both hold contact_id. Reordering this array changes what
        // each getString call returns.
        String[] projection = new String[] {
                "_id",
                "_id",
                "display_name",
                "photo_id",
                "has_phone_number",
                "data1",
                "contact_id",
                "contact_id"
        };

        // Skips rows whose email is an empty string.
        String selection = "data1 NOT LIKE ''";

        // Rows whose display name has no '@' come first, then rows whose name looks like an email.
        // Each group is sorted by name, then by email ignoring case.
        String sortOrder = "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE";

        Cursor cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder);

        if (cursor == null) { // Error while performing query
            return;
        }

        // The list is set before the loop, so an empty result still counts as loaded and stops
        // later reloads.
        inviteContactViewModels = new ArrayList<>();

        if (cursor.moveToFirst()) {
            // Deduplication keys: name and email joined with nulls treated as empty. A contact
            // with the same address under the same name appears once, while the same address under
            // two names appears twice.
            List<String> contactCheckList = new ArrayList<>();

            do {
                // Get the Data from the cursor
                String id = cursor.getString(7);
                String name = cursor.getString(2);
                String email = cursor.getString(5);
                String contactId = cursor.getString(6);
                String phone = null;

                // Get number telephones
                int hasPhoneNumber = cursor.getInt(4);

                // Handle the phone number if it exists
                if (hasPhoneNumber > 0) {
                    // Runs one extra query per contact that has a phone, and keeps only the first
                    // number returned.
                    Cursor phones = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id},
                            null);
                    if(phones != null) {
                        if (phones.moveToFirst()) {
                            int phoneColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            phone = phones.getString(phoneColumn);
                        }
                        phones.close();
                    }
                }

                String checkContactFormat = (name == null ? "" : name) + (email == null ? "" : email);

                if (!contactCheckList.contains(checkContactFormat)) {
                    contactCheckList.add(checkContactFormat);
                    InviteContactViewModel inviteContactViewModel = new InviteContactViewModel();
                    inviteContactViewModel.setName(name);
                    inviteContactViewModel.setColor(getRandomColor());
                    inviteContactViewModel.setId(contactId);

                    inviteContactViewModel.setEmail(email);
                    inviteContactViewModel.setPhone(phone);
                    inviteContactViewModel.setPhoto(retrieveContactPhoto(contactId, contentResolver));
                    inviteContactViewModel.setInitials(getContactInitials(inviteContactViewModel));
                    inviteContactViewModel.setInviteStatus(InviteContactViewModel.InviteStatus.TO_BE_INVITED);

                    // The entry is built either way, but only contacts with a valid email that
                    // differs from the signed-in user's email are kept.
                    if(isEmailValid(email) && (!isSameEmails(email, userEmail)))
                        if(inviteContactViewModels!=null)
                            inviteContactViewModels.add(inviteContactViewModel);
                }
            } while (cursor.moveToNext()); // Move to the next position in the cursor
        }

        cursor.close();

        // The map may already exist with an EMAIL list from addInvitedEmail, so it is reused
        // rather than replaced.
        if (contactMap == null) {
            contactMap = new HashMap<>();
        }

        // Suggested contacts share the user's email domain and are not on an ignored domain. If
        // the user's domain is empty, no contact matches, and the old SUGGESTED key is simply
        // removed.
        List<InviteContactViewModel> suggestedContacts = getTargetContacts(inviteContactViewModels, getUserEmailDomain(), ignoreDomains);
        if(contactMap != null){
            contactMap.remove(InvitesListFragment.InvitesType.SUGGESTED);
        }
        if (contactMap != null && suggestedContacts != null && !suggestedContacts.isEmpty()) {
            contactMap.put(InvitesListFragment.InvitesType.SUGGESTED, suggestedContacts);
        }

        // With null domain filters, every kept contact with exactly one '@' goes into CONTACTS.
        List<InviteContactViewModel> contacts = getTargetContacts(inviteContactViewModels, null, null);

        // Empty lists are removed rather than stored, so getContacts returns null for that tab
        // instead of an empty list.
        if(contactMap != null){
            contactMap.remove(InvitesListFragment.InvitesType.CONTACTS);
        }

        if (contactMap != null && contacts != null && !contacts.isEmpty()) {
            contactMap.put(InvitesListFragment.InvitesType.CONTACTS, contacts);
        }
        updateContactMap(false);
    }

    /**
     * Compares the two addresses ignoring case. It is false whenever either one is null.
     */
    private static boolean isSameEmails(String email1, String email2) {
        return email1 != null && email2 != null && email1.equalsIgnoreCase(email2) ;
    }

    @NonNull
    public static String getUserEmailDomain() {
        String email = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUserEmail();
        if (email == null) {
            return "";
        }
        String[] emailSplit = email.split(EMAIL_SPLIT_REGEX);
        if (emailSplit.length == 2 && emailSplit[1] != null) {
            return emailSplit[1];
        }
        return "";
    }

    /**
     * Decodes the contact's photo from the provider. Any exception, including a non-numeric id
     * rejected by Long.valueOf, and any contact without a photo both give null.
     */
    @Nullable
    private static Bitmap retrieveContactPhoto(String contactId, @NonNull ContentResolver resolver) {
        Bitmap result = null;
        try {
            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(resolver, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(contactId)));
            if (inputStream != null) {
                result = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (Exception ignored) {
        }

        return result;
    }


    @NonNull
    private static String getContactInitials(@Nullable InviteContactViewModel inviteContactViewModel) {
        if(inviteContactViewModel==null){
            return "";
        }
        String result = "";
        String name = inviteContactViewModel.getName();
        if ((name == null)) {
            name = inviteContactViewModel.getEmail();
        }

        if ((name == null)) {
            return "";
        }

        // The split is on single spaces, so a double space makes empty pieces. Only empty first or
        // last pieces are skipped.
        String[] split = name.split(NAME_SPLIT_REGEX);
        for (int i = 0; i < split.length; i++) {
            if (i == 0 || i == split.length - 1) {
                if (!TextUtils.isEmpty(split[i])) {
                    result = result + split[i].charAt(0);
                }
            }
        }

        if (result.length() < 2 && name.length() >= 2) {
            result = name.substring(0, 2);
        }

        return result.toUpperCase();
    }

    /**
     * Copies server invite data onto matching contact entries, then adds server invites with no
     * matching contact to the EMAIL list. It needs both the contact map and the invited-contacts
     * list, so it does nothing until both exist.
     */
    private static void updateContactMap(boolean notifyObservers) {
        if (contactMap == null) {
            return;
        }

        if (invitesViewModel == null) {
            return;
        }

        if (invitesViewModel.getInvitedContacts() == null) {
            return;
        }

        // Emails of contacts that matched an invite. The later loop checks this with exact,
        // case-sensitive contains.
        List<String> inviteContactEmailList = new ArrayList<>();

        // Covers every tab, including EMAIL entries added earlier, so typed addresses also pick up
        // server status.
        for (InvitesListFragment.InvitesType invitesType : contactMap.keySet()) {
            for (InviteContactViewModel inviteContactViewModel : contactMap.get(invitesType)) {
                boolean hasBeenInvited = false;
                for (InvitesViewModel.InvitedContact invitedContact : invitesViewModel.getInvitedContacts()) {
                    // An entry matches on email ignoring case. If the entry already has an invite
                    // id, that id must also equal the invite's id. This keeps an entry tied to its
                    // own invite when one address has several invites.
                    if (inviteContactViewModel.getEmail() != null && invitedContact.getInviteEmail() != null &&
                            inviteContactViewModel.getEmail().equalsIgnoreCase(invitedContact.getInviteEmail())
                            && ((inviteContactViewModel.getInviteId() == null) || (inviteContactViewModel.getInviteId() != null && inviteContactViewModel.getInviteId().equals(invitedContact.getInviteID())))) {
                        inviteContactViewModel.setInviteStatus(invitedContact.getInviteStatus());
                        inviteContactViewModel.setInviteId(invitedContact.getInviteID());
                        inviteContactViewModel.setResendEnabled(invitedContact.isResendEnabled());
                        inviteContactViewModel.setRevokeEnabled(invitedContact.isRevokeEnabled());
                        inviteContactViewModel.setLanguage(invitedContact.getLangaugeCode());
                        inviteContactViewModel.setRoleId(invitedContact.getRoleID());
                        inviteContactViewModel.setRoleType(invitedContact.getRoleType());
                        hasBeenInvited = true;
                    }
                }

                if (hasBeenInvited) {
                    inviteContactEmailList.add(inviteContactViewModel.getEmail());
                }
            }
        }

        // The EMAIL list is created here when missing, so it exists after any merge that gets past
        // the early returns.
        if (!contactMap.containsKey(InvitesListFragment.InvitesType.EMAIL)) {
            contactMap.put(InvitesListFragment.InvitesType.EMAIL, new ArrayList<>());
        }

        List<InviteContactViewModel> emailContactViewModelList = contactMap.get(InvitesListFragment.InvitesType.EMAIL);

        // Server invites with no matching device contact become EMAIL entries. They are added only
        // if the status is INVITED or ON_BOARD, the address is valid and not the user's own, and
        // the address is not already in the EMAIL list.
        for (InvitesViewModel.InvitedContact invitedContact : invitesViewModel.getInvitedContacts()) {
            String inviteEmail = invitedContact.getInviteEmail();
            if (inviteEmail != null) {
                if (!inviteContactEmailList.contains(inviteEmail)) {
                    boolean emailAlreadyListed = false;
                    // Check if email is already in the list to invite
                    for (InviteContactViewModel emailContactViewModel :
                            emailContactViewModelList) {
                        if (emailContactViewModel != null
                                && emailContactViewModel.getEmail() != null && emailContactViewModel.getEmail().equalsIgnoreCase(inviteEmail)) {
                            emailAlreadyListed = true;
                        }
                    }

                    String userEmail = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUserEmail();
                    InviteContactViewModel.InviteStatus inviteStatus = invitedContact.getInviteStatus();
                    boolean userEmailcondition = inviteStatus == InviteContactViewModel.InviteStatus.INVITED || inviteStatus == InviteContactViewModel.InviteStatus.ON_BOARD;
                    if (!emailAlreadyListed && (userEmailcondition) && isEmailValid(inviteEmail) && (!inviteEmail.equalsIgnoreCase(userEmail))) {
                        InviteContactViewModel item = new InviteContactViewModel();
                        item.setEmail(inviteEmail);
                        item.setInviteStatus(invitedContact.getInviteStatus());
                        item.setColor(getRandomColor());
                        // The id is the current time in milliseconds, so entries created in the
                        // same millisecond get the same id.
                        item.setId(String.valueOf(System.currentTimeMillis()));
                        item.setInviteId(invitedContact.getInviteID());
                        item.setInitials(getContactInitials(item));
                        item.setResendEnabled(invitedContact.isResendEnabled());
                        item.setRevokeEnabled(invitedContact.isRevokeEnabled());
                        item.setLanguage(invitedContact.getLangaugeCode());
                        item.setRoleId(invitedContact.getRoleID());
                        item.setRoleType(invitedContact.getRoleType());
                        item.setName(invitedContact.getName());
                        emailContactViewModelList.add(item);
                    }
                }
            }
        }

        if (notifyObservers) {
            updateObservers();
        }

    }

    @Nullable
    private static List<InviteContactViewModel> getTargetContacts(@Nullable List<InviteContactViewModel> inviteContactViewModelList, @Nullable String targetDomain, @Nullable List<String> ignoreDomains) {
        if (inviteContactViewModelList == null) {
            return null;
        }

        List<InviteContactViewModel> result = new ArrayList<>();

        for (InviteContactViewModel inviteContactViewModel : inviteContactViewModelList) {
            if (inviteContactViewModel == null) {
                continue;
            }

            String email = inviteContactViewModel.getEmail();

            if (email == null) {
                continue;
            }

            String[] emailSplit = email.split(EMAIL_SPLIT_REGEX);
            if (emailSplit.length != 2) {
                continue;
            }

            if (targetDomain == null || targetDomain.equalsIgnoreCase(emailSplit[1])) {
                if (ignoreDomains != null) {
                    if (emailSplit[1] == null || ignoreDomains.contains(emailSplit[1].toLowerCase())) {
                        continue;
                    }
                }
                result.add(inviteContactViewModel);
            }
        }

        return result;
    }


    /**
     * Returns the live list stored in the map, not a copy. It returns null when no map exists yet
     * or the tab was removed for being empty.
     */
    @Nullable
    public static List<InviteContactViewModel> getContacts(InvitesListFragment.InvitesType invitesType) {
        if (contactMap != null && contactMap.containsKey(invitesType)) {
            return contactMap.get(invitesType);
        }

        return null;
    }

    /**
     * Handles an address the user typed. It rejects their own email and any address already
     * INVITED or ON_BOARD in any list. Otherwise it reuses a matching TO_BE_INVITED entry or
     * creates a new LOADING one. If a fragment manager is given and the entry has no real name, it
     * asks for one first, then invites.
     */
    static void addInvitedEmail(String email, FragmentManager fragmentManager) {
        if (email == null) {
            return;
        }

        Context context = PrintOSApplication.getAppContext();
        if (email.equalsIgnoreCase(PrintOSPreferences.getInstance(context).getUserEmail())) {
            HPUIUtils.displayToast(context, context.getString(R.string.invites_error_user_email));
            return;
        }

        if (contactMap == null) {
            contactMap = new HashMap<>();
        }
        List<InviteContactViewModel> emailContactViewModelList = null;

        if (contactMap.containsKey(InvitesListFragment.InvitesType.EMAIL)) {
            emailContactViewModelList = contactMap.get(InvitesListFragment.InvitesType.EMAIL);
        }


        if (emailContactViewModelList == null) {
            emailContactViewModelList = new ArrayList<>();
            contactMap.put(InvitesListFragment.InvitesType.EMAIL, emailContactViewModelList);
        }


        InviteContactViewModel savedItem = null;

        // break ends only the scan of the current list. Lists visited later in the HashMap's
        // unspecified order can still replace savedItem or end the method with the toast.
        for (InvitesListFragment.InvitesType invitesType : contactMap.keySet()) {
            for (InviteContactViewModel inviteContactViewModel : contactMap.get(invitesType)) {
                if (inviteContactViewModel != null &&
                        inviteContactViewModel.getEmail() != null &&
                        inviteContactViewModel.getEmail().equalsIgnoreCase(email)) {

                    if (inviteContactViewModel.getInviteStatus() == InviteContactViewModel.InviteStatus.INVITED ||
                            inviteContactViewModel.getInviteStatus() == InviteContactViewModel.InviteStatus.ON_BOARD) {
                        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.invites_contact_already_listed));
                        return;
                    }

                    if (inviteContactViewModel.getInviteStatus() == InviteContactViewModel.InviteStatus.TO_BE_INVITED) {
                        savedItem = inviteContactViewModel;
                        break;
                    }
                }
            }
        }

        if (savedItem == null) {
            savedItem = new InviteContactViewModel();
            savedItem.setId(String.valueOf(System.currentTimeMillis()));
            savedItem.setEmail(email);
            savedItem.setColor(getRandomColor());
            savedItem.setInitials(getContactInitials(savedItem));
            savedItem.setInviteStatus(InviteContactViewModel.InviteStatus.LOADING);
        }

        // A name equal to the email is treated as missing, so contacts saved under their address
        // are also asked for a name.
        if (fragmentManager != null && (TextUtils.isEmpty(savedItem.getName()) || savedItem.getName().equalsIgnoreCase(savedItem.getEmail()))) {
            InviteContactViewModel savedItemVal = savedItem;
            List<InviteContactViewModel> emailContactViewModelListValue = emailContactViewModelList;

            // The lambda needs effectively final copies, so the mutable locals are copied first.
            // The entry is put at the top of the EMAIL list only after a name is entered. If the
            // popup is dismissed without a name, nothing is invited.
            InvitesInputNamePopup inviteNamePopup = InvitesInputNamePopup.getInstance(savedItem.getEmail(), name -> {
                savedItemVal.setName(name);
                if (!emailContactViewModelListValue.contains(savedItemVal)) {
                    emailContactViewModelListValue.add(0, savedItemVal);
                }
                inviteContact(savedItemVal, InvitesListFragment.InvitesType.EMAIL, false, false);
            });
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(inviteNamePopup, InvitesInputNamePopup.class.getSimpleName());
            // commitAllowingStateLoss lets the popup be added even after the activity saved its
            // state, at the risk of losing it on restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // On this path the entry is invited as is and is not inserted into the EMAIL list
            // here.
            inviteContact(savedItem, InvitesListFragment.InvitesType.EMAIL, false, false);
        }
    }

    static boolean isEmailValid(String email) {
        if (email == null) {
            return false;
        }
        String[] emailSplitArray = email.split(EMAIL_SPLIT_REGEX);
        if (emailSplitArray.length != 2) {
            return false;
        }

        String[] emailSplit = emailSplitArray[1].split(EMAIL_DOMAIN_SPLIT_REGEX);

        if (emailSplit.length < 2) {
            return false;
        }

        for (int i = 0; i < emailSplit.length; i++) {
            if (emailSplit[i].length() < 2) {
                return false;
            }
        }

        return true;
    }

    /**
     * Requires the invites-coin flag, coin eligibility and a store account, all read from
     * preferences.
     */
    public static boolean isEligibleToInviteAndCollectCoins(){
        return PrintOSPreferences.getInstance().isInvitesCoinEnabled() && isEligibleToCollectCoins() && PrintOSPreferences.getInstance().hasStoreAccount();
    }

    /**
     * False when coins are turned off in the app. Otherwise true if either of the two organization
     * flags read from preferences is set.
     */
    public static boolean isEligibleToCollectCoins() {
        boolean result = false;
        if (!PrintOSPreferences.getInstance().isBeatCoinsAllowedInTheApp()) {
            return result;
        }

        boolean hasIndigoGBU = PrintOSPreferences.getInstance().hasIndigoGBU();
        boolean isHpOrg = PrintOSPreferences.getInstance().isHPOrg();

        if (hasIndigoGBU || isHpOrg) {
            result = true;
        }
        return result;
    }

    @Nullable
    public static InvitesViewModel getInvitesViewModel() {
        return invitesViewModel;
    }

    /**
     * Starts an invite or resend. It returns quietly for a null entry or email, and shows a toast
     * for the user's own email. The entry is marked LOADING and observers are notified before any
     * result arrives. The error and success methods below then set the final state.
     */
    static void inviteContact(InviteContactViewModel inviteContactViewModel, InvitesListFragment.InvitesType invitesType, boolean isResendAction, boolean skipSms) {
        if (inviteContactViewModel == null || inviteContactViewModel.getEmail() == null) {
            return;
        }

        String contactEmail = inviteContactViewModel.getEmail();

        Context context = PrintOSApplication.getAppContext();
        if (contactEmail.equalsIgnoreCase(PrintOSPreferences.getInstance(context).getUserEmail())) {
            HPUIUtils.displayToast(context, context.getString(R.string.invites_error_user_email));
            return;
        }

        inviteContactViewModel.setInviteStatus(InviteContactViewModel.InviteStatus.LOADING);

        if(invitesPresenter == null) {
            invitesPresenter = new InvitesPresenter();
        }
        invitesPresenter.inviteContact(inviteContactViewModel, invitesType, isResendAction, skipSms);

        updateObservers();
    }

    /**
     * Opens an SMS draft to the contact's phone with a localized message. It needs a phone number
     * and the SMS preference. The link is the server URL plus the accept path plus the invite id,
     * or plus nothing when there is no id. The organization name is empty when no organization is
     * selected.
     */
    private static void openSms(InviteContactViewModel inviteContactViewModel) {
        if (inviteContactViewModel == null
                || TextUtils.isEmpty(inviteContactViewModel.getPhone())
                || !PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isSendSmsEnabled()) {
            return;
        }

        Context context = PrintOSApplication.getAppContext();

        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(context);
        OrganizationViewModel organizationViewModel = printOSPreferences.getSelectedOrganization();

        String orgName = "";
        if(organizationViewModel != null) {
            orgName = organizationViewModel.getOrganizationName();
        }
        String smsMessage = context.getString(
                R.string.invites_sms,
                inviteContactViewModel.getName(),
                orgName,
                printOSPreferences.getServerUrl() + "/start/#/accept/user/" + (inviteContactViewModel.getInviteId() != null ? inviteContactViewModel.getInviteId() : ""));

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse(SMS_URI));
        smsIntent.putExtra(SMS_ADDRESS_TAG, inviteContactViewModel.getPhone());
        smsIntent.putExtra(SMS_BODY_TAG, smsMessage);
        AppUtils.startApplication(context, smsIntent);
    }

    /**
     * Resets status after a failed invite: INVITED for a resend, TO_BE_INVITED otherwise. A
     * conflict with sub-code ERROR_CODE_2000 instead marks the entry ON_BOARD. A null exception
     * skips the logging and toasts, but the status reset and observer update still happen.
     */
    static void errorInvitingContact(InviteContactViewModel inviteContactViewModel, APIException exception, boolean isResendAction) {
        if (inviteContactViewModel == null) {
            return;
        }
        String userEmail = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUserEmail();
        inviteContactViewModel.setInviteStatus(isResendAction ? InviteContactViewModel.InviteStatus.INVITED : InviteContactViewModel.InviteStatus.TO_BE_INVITED);

        if (exception != null) {

            exception.getMessage();

            boolean isConflict = exception.getKind() == APIException.Kind.CONFLICT;
            boolean hasEmailErrorCode = false;

            AAAError.ErrorSubCode errorSubCode = null;
            if (exception.getAAAError() != null && exception.getAAAError().getSmsError() != null) {
                errorSubCode = exception.getAAAError().getSmsError().getSubCode();
                hasEmailErrorCode = errorSubCode == AAAError.ErrorSubCode.ERROR_CODE_2000;
                exception.getAAAError().getSmsError().getMessage();
            }

            if (isConflict) {
                if (hasEmailErrorCode) {
                    HPLogger.d(TAG, "user tried to invite to PrintOS but email is already in the organization");
                    inviteContactViewModel.setInviteStatus(InviteContactViewModel.InviteStatus.ON_BOARD);
                    Analytics.sendEvent("printos invite failed onboard");
                } else {
                    HPLogger.d(TAG, INVITE_TO_PRINTOS_EMAIL + " but failed, error message: " + exception.getMessage());
                    Analytics.sendEvent("printos invite failed other");
                }
            } else {
                HPLogger.d(TAG, "user tried to invite to PrintOS but failed, error message: " + exception.getMessage());
                Analytics.sendEvent("printos invite failed other");
            }
            // A conflict with EULA_NOT_ACCEPTED shows the already-listed toast. Otherwise an error
            // with an SMS sub-error uses the AAA error display, and anything else gets the generic
            // localized message.
            if (isConflict && errorSubCode == AAAError.ErrorSubCode.EULA_NOT_ACCEPTED) {
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.invites_contact_already_listed));
            } else {
                if (exception.getAAAError() != null && exception.getAAAError().getSmsError() != null) {
                    HPUIUtils.displayErrorMsgForAAAError(exception, PrintOSApplication.getAppContext(), null);
                } else {
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(), HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception, true));
                }
            }

        }

        if (isResendAction) {
            HPLogger.d(TAG, "resend invitation fail");
            Analytics.sendEvent("printos resend invite fail");
        }

        updateObservers();
    }

    /**
     * Does not change the entry's status itself. invitesType must not be null, because its
     * analytics action is read. Observers are notified before the SMS draft opens. skipSms
     * suppresses that draft.
     */
    static void successfullyInvitedContact(InviteContactViewModel inviteContactViewModel, InvitesListFragment.InvitesType invitesType, boolean isResendAction, boolean skipSms) {

        if (isResendAction) {
            HPLogger.d(TAG, "resend invitation success");
            Analytics.sendEvent("printos resend invite success");
        }

        String userEmail = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUserEmail();

        HPLogger.d(TAG, "user successfully invited to PrintOS");
        Analytics.sendEvent(invitesType.getAnalyticsAction());

        updateObservers();

        if (!skipSms) {
            openSms(inviteContactViewModel);
        }
    }

    /**
     * Ignores duplicates. A new observer is updated right away so it can draw the current state.
     * The list is recreated if reset set it to null.
     */
    public static void addObserver(InviteObservable inviteObservable) {
        if (observables == null) {
            observables = new ArrayList<>();
        }

        if (!observables.contains(inviteObservable)) {
            observables.add(inviteObservable);
            inviteObservable.updateInviteObserver();
        }
    }

    /**
     * Does nothing after reset has dropped the list.
     */
    public static void removeObserver(InviteObservable inviteObservable) {
        if (observables == null) {
            return;
        }

        observables.remove(inviteObservable);
    }

    private static void updateObservers() {
        if (observables != null) {
            for (InviteObservable observable : observables) {
                observable.updateInviteObserver();
            }
        }
    }

    /**
     * Each channel is drawn from 25 to 174 inclusive: nextInt(150) gives 0 to 149, plus 25. The
     * alpha is always fully opaque. Example: draws 0, 149 and 75 give rgb(25, 174, 100).
     */
    private static int getRandomColor() {
        if (random == null) {
            random = new SecureRandom();
        }

        int r = random.nextInt(150) + 25;
        int g = random.nextInt(150) + 25;
        int b = random.nextInt(150) + 25;

        return Color.argb(255, r, g, b);
    }

    /**
     * Clears contacts, invites and the presenter so the next use reloads everything. Observers are
     * notified first, while the list still exists, so they can redraw the empty state. They are
     * then dropped and must register again.
     */
    public static void reset() {
        contactMap = null;
        invitesViewModel = null;
        inviteContactViewModels = null;
        updateObservers();
        observables = null;
        invitesPresenter = null;
    }

    /**
     * Shows a resend/revoke action sheet for an entry that has an invite id. The sheet is shown
     * only when both resend and revoke are enabled; otherwise the click is ignored.
     */
    public static void onInvitedButtonClicked(Context context, FragmentManager fragmentManager,
                                       InviteContactViewModel inviteContactViewModel, InvitesListFragment.InvitesType invitesType){
        if(inviteContactViewModel == null || inviteContactViewModel.getInviteId() == null){
            return;
        }
        boolean resendEnabled = inviteContactViewModel.isResendEnabled();
        boolean revokeEnabled = inviteContactViewModel.isRevokeEnabled();

        if(!resendEnabled || !revokeEnabled) {
            return;
        }

        //start invite flow
        HPFloater.Builder builder = HPFloater.Builder.create();
        builder.setCancelMessage(context.getString(R.string.profile_cancel));

        String email = inviteContactViewModel.getEmail();

        String resendInvitationLbl = context.getString(R.string.invite_resend_invitation);
        HPFloater.Entry<CharSequence> resendAction = new HPFloater
                .Entry<>(resendInvitationLbl, resendInvitationLbl, R.color.c62);

        String revokeInvitationLbl = context.getString(R.string.invite_revoke_invitation);
        HPFloater.Entry<CharSequence> revokeAction = new HPFloater
                .Entry<>(revokeInvitationLbl, revokeInvitationLbl, R.color.c62);

        int colorHighlight = context.getResources().getColor(R.color.c203, null);
        builder.setTitleMessage(HPUIUtils.spanSubstring(email, email, new ForegroundColorSpan(colorHighlight)));

        builder.addActionList(resendAction, revokeAction);
        builder.setCancelableOnTouchOutSide(true);
        inviteActionSheet = builder.setFloaterCallback(new HPFloater.FloaterActionCallback<CharSequence>() {
            @Override
            public void onClick(CharSequence charSequence, CharSequence value, int position) {
                // Actions are told apart by comparing their label text ignoring case, so the two
                // labels must differ.
                if(charSequence.toString().equalsIgnoreCase(resendInvitationLbl)){
                    boolean resendEnabled = inviteContactViewModel.isResendEnabled();
                    if(resendEnabled) {
                        InviteUtils.inviteContact(inviteContactViewModel, invitesType, true, false);
                    } else {
                        InviteUtils.revokeInvite(inviteContactViewModel);
                    }
                }
                if(charSequence.toString().equalsIgnoreCase(revokeInvitationLbl)){
                    InviteUtils.revokeInvite(inviteContactViewModel);
                }
            }

            @Override
            public void onDismiss() {
                // Clearing the field on dismiss keeps getInviteActionSheet from returning a closed
                // sheet.
                inviteActionSheet = null;
            }
        }).show(fragmentManager);
    }

    /**
     * The revoke request is sent first, and the entry is marked LOADING afterwards. The entry must
     * not be null, because its status is set without a check.
     */
    public static void revokeInvite(InviteContactViewModel inviteContactViewModel) {
        if(invitesPresenter == null) {
            invitesPresenter = new InvitesPresenter();
        }
        invitesPresenter.revokeContact(inviteContactViewModel);
        inviteContactViewModel.setInviteStatus(InviteContactViewModel.InviteStatus.LOADING);
        updateObservers();
    }

    /**
     * Puts the entry back to TO_BE_INVITED and removes it from the EMAIL list. Typed addresses
     * therefore disappear, while device contacts stay in their own tabs.
     */
    public static void successfullyRevokedInvite(InviteContactViewModel inviteContactViewModel){
        HPLogger.d(TAG, "revoke invitation success");
        inviteContactViewModel.setInviteStatus(InviteContactViewModel.InviteStatus.TO_BE_INVITED);
        if(contactMap != null && contactMap.containsKey(InvitesListFragment.InvitesType.EMAIL)) {
            contactMap.get(InvitesListFragment.InvitesType.EMAIL).remove(inviteContactViewModel);
        }
        updateObservers();
        Analytics.sendEvent("printos revoke invite success");
    }

    /**
     * Shows the error, restores INVITED and notifies observers. The entry must not be null.
     */
    public static void errorRevokingInvite(InviteContactViewModel inviteContactViewModel, APIException exception){
        HPLogger.d(TAG, "revoke invitation fail");
        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception));
        inviteContactViewModel.setInviteStatus(InviteContactViewModel.InviteStatus.INVITED);
        updateObservers();
        Analytics.sendEvent("printos revoke invite fail");
    }

    @Nullable
    public static HPFloater<CharSequence> getInviteActionSheet() {
        return inviteActionSheet;
    }

    /**
     * Implemented by screens that redraw when invite state changes. Registered with addObserver
     * and called on every state change above.
     */
    public interface InviteObservable {
        void updateInviteObserver();
    }
}
