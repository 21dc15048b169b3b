/*
 * Turns Android data-binding requests for this app's layouts into binding objects. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal id between 1
 * and 105. getDataBinder then uses that id to pick one of three helper switches, each covering a
 * block of at most 50 ids, and the helper matches the root view's tag string to construct the
 * right binding class, choosing the sw360dp class when the tag names that resource folder.
 * getLayoutId runs the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads the small InnerBrLookup table. Every table is static, filled once
 * in a static initializer and only read afterwards.
 */
package com.galnolio.playtq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnolio.playtq.databinding.ActivityCashOutBindingImpl;
import com.galnolio.playtq.databinding.ActivityLeaderboardBindingImpl;
import com.galnolio.playtq.databinding.ActivityMain2BindingImpl;
import com.galnolio.playtq.databinding.ActivityProfileBindingImpl;
import com.galnolio.playtq.databinding.AuthProfileLayoutBindingImpl;
import com.galnolio.playtq.databinding.BottomProfileSectionBindingImpl;
import com.galnolio.playtq.databinding.BuyLivesWithCoinsItemBindingImpl;
import com.galnolio.playtq.databinding.CoinsPurchaseOrderListItemBindingImpl;
import com.galnolio.playtq.databinding.ContactFriendsLobbyCardBindingImpl;
import com.galnolio.playtq.databinding.ContactListItemBindingImpl;
import com.galnolio.playtq.databinding.CustomToastBindingImpl;
import com.galnolio.playtq.databinding.CustomTqodeScannerBindingImpl;
import com.galnolio.playtq.databinding.DefaultGameScreenNavBindingImpl;
import com.galnolio.playtq.databinding.DirectMessageConversationsBindingImpl;
import com.galnolio.playtq.databinding.DirectMessageEmptyBindingImpl;
import com.galnolio.playtq.databinding.DirectMessageFindFriendsBindingImpl;
import com.galnolio.playtq.databinding.DirectMessageFriendsBindingImpl;
import com.galnolio.playtq.databinding.DirectMessagesBindingImpl;
import com.galnolio.playtq.databinding.EditProfileBindingImpl;
import com.galnolio.playtq.databinding.FactScreenBindingImpl;
import com.galnolio.playtq.databinding.FollowMainScreenBindingImpl;
import com.galnolio.playtq.databinding.FollowersScreenBindingImpl;
import com.galnolio.playtq.databinding.FollowingScreenBindingImpl;
import com.galnolio.playtq.databinding.FragmentNotificationBindingImpl;
import com.galnolio.playtq.databinding.GameOnWaitingScreenNavBindingImpl;
import com.galnolio.playtq.databinding.HomeFriendSectionBindingImpl;
import com.galnolio.playtq.databinding.HomePlayBreakSectionBindingImpl;
import com.galnolio.playtq.databinding.HomeScreenFlashSectionBindingImpl;
import com.galnolio.playtq.databinding.HomeScreenLightBindingImpl;
import com.galnolio.playtq.databinding.HomeViralVideoSectionBindingImpl;
import com.galnolio.playtq.databinding.HomeViralVideoSectionItemBindingImpl;
import com.galnolio.playtq.databinding.InviteFriendsScreenBindingImpl;
import com.galnolio.playtq.databinding.LeaderboardScreenBindingImpl;
import com.galnolio.playtq.databinding.LeaderboardScreenHomeBindingImpl;
import com.galnolio.playtq.databinding.LiveGameChatBindingImpl;
import com.galnolio.playtq.databinding.LiveGameGameOverBindingImpl;
import com.galnolio.playtq.databinding.LiveGameMainBindingImpl;
import com.galnolio.playtq.databinding.LiveGameWaitingScreenBindingImpl;
import com.galnolio.playtq.databinding.LiveGameWinnerItemBindingImpl;
import com.galnolio.playtq.databinding.LiveQuestionBindingImpl;
import com.galnolio.playtq.databinding.LiveQuestionCardBindingImpl;
import com.galnolio.playtq.databinding.NewProfileScreenBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedCoffeeBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedCoffeeItemBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedCoffeeLastItemBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedCommentBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedVideoItemBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedVideoViewBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedViewMoreBindingImpl;
import com.galnolio.playtq.databinding.NewsFeedWebLinkBindingImpl;
import com.galnolio.playtq.databinding.OnboardingAddProfilePhotoBindingImpl;
import com.galnolio.playtq.databinding.OnboardingBirthdayBindingImpl;
import com.galnolio.playtq.databinding.OnboardingCountryPickerBindingImpl;
import com.galnolio.playtq.databinding.OnboardingCountryPickerItemBindingImpl;
import com.galnolio.playtq.databinding.OnboardingCreateProfileBindingImpl;
import com.galnolio.playtq.databinding.OnboardingEndOfGameBindingImpl;
import com.galnolio.playtq.databinding.OnboardingHomeScreenBindingImpl;
import com.galnolio.playtq.databinding.OnboardingInterestPickerBindingImpl;
import com.galnolio.playtq.databinding.OnboardingInterestPickerItemBindingImpl;
import com.galnolio.playtq.databinding.OnboardingInviteFriendsBindingImpl;
import com.galnolio.playtq.databinding.OnboardingInviteFriendsBindingSw360dpImpl;
import com.galnolio.playtq.databinding.OnboardingMainBindingImpl;
import com.galnolio.playtq.databinding.OnboardingNiceOneBindingImpl;
import com.galnolio.playtq.databinding.OnboardingOtpEntryBindingImpl;
import com.galnolio.playtq.databinding.OnboardingPlayAnytimeInitiateBindingImpl;
import com.galnolio.playtq.databinding.OnboardingPlayAnytimeLiveQuestionBindingImpl;
import com.galnolio.playtq.databinding.OnboardingPleaseWaitBindingImpl;
import com.galnolio.playtq.databinding.OnboardingQuickDescriptionBindingImpl;
import com.galnolio.playtq.databinding.OnboardingSignUpBindingImpl;
import com.galnolio.playtq.databinding.OnboardingSplashBindingImpl;
import com.galnolio.playtq.databinding.OnboardingVerifyEmailBindingImpl;
import com.galnolio.playtq.databinding.OppsScreenNavBindingImpl;
import com.galnolio.playtq.databinding.OtherUserProfileScreenBindingImpl;
import com.galnolio.playtq.databinding.OtherUserTopProfileSectionBindingImpl;
import com.galnolio.playtq.databinding.PlayAgainScreenNavBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeChatBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeEndOfGameBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeEndOfGameBindingSw360dpImpl;
import com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeEndOfGameShareBindingSw360dpImpl;
import com.galnolio.playtq.databinding.PlayAnytimeFriendItemBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeIncomingBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeInitiateBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeInviteFriendBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeLearnMoreBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeLiveQuestionBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeMainBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeNewGameAppBarBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeNewsAttachDialogBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeNonTqFriendItemBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeNonTqFriendsBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimePlayerItemBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimePlayerItemRandomBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeRecentBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeRecentBindingSw360dpImpl;
import com.galnolio.playtq.databinding.PlayAnytimeRecentItemBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeTqFriendsBindingImpl;
import com.galnolio.playtq.databinding.PlayAnytimeTwitterInputBindingImpl;
import com.galnolio.playtq.databinding.ProfileDisplayBindingImpl;
import com.galnolio.playtq.databinding.RowAnswerBindingImpl;
import com.galnolio.playtq.databinding.SearchScreenBindingImpl;
import com.galnolio.playtq.databinding.SeeMoreOnStoryBindingImpl;
import com.galnolio.playtq.databinding.SettingsBindingImpl;
import com.galnolio.playtq.databinding.SettingsNotificationsBindingImpl;
import com.galnolio.playtq.databinding.SpecialGameBindingImpl;
import com.galnolio.playtq.databinding.StreamVideoBindingImpl;
import com.galnolio.playtq.databinding.TermsAndConditionBindingImpl;
import com.galnolio.playtq.databinding.TopProfileSectionBindingImpl;
import com.galnolio.playtq.databinding.UserQrCodeBindingImpl;
import com.galnolio.playtq.databinding.UserQrCodeBindingSw360dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three parallel structures must agree for a layout to bind: the LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, and the tag literals used both in a helper switch and in
 * InnerLayoutIdLookup. Adding a layout means updating all of them, and the new constant's value
 * decides which helper must hold its case through the (id - 1) / 50 routing in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module"; a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYCASHOUT = 1;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 2;

  private static final int LAYOUT_ACTIVITYMAIN2 = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_AUTHPROFILELAYOUT = 5;

  private static final int LAYOUT_BOTTOMPROFILESECTION = 6;

  private static final int LAYOUT_BUYLIVESWITHCOINSITEM = 7;

  private static final int LAYOUT_COINSPURCHASEORDERLISTITEM = 8;

  private static final int LAYOUT_CONTACTFRIENDSLOBBYCARD = 9;

  private static final int LAYOUT_CONTACTLISTITEM = 10;

  private static final int LAYOUT_CUSTOMTOAST = 11;

  private static final int LAYOUT_CUSTOMTQODESCANNER = 12;

  private static final int LAYOUT_DEFAULTGAMESCREENNAV = 13;

  private static final int LAYOUT_DIRECTMESSAGECONVERSATIONS = 14;

  private static final int LAYOUT_DIRECTMESSAGEEMPTY = 15;

  private static final int LAYOUT_DIRECTMESSAGEFINDFRIENDS = 16;

  private static final int LAYOUT_DIRECTMESSAGEFRIENDS = 17;

  private static final int LAYOUT_DIRECTMESSAGES = 18;

  private static final int LAYOUT_EDITPROFILE = 19;

  private static final int LAYOUT_FACTSCREEN = 20;

  /**
   * The value 22 is declared ahead of 21, but only uniqueness and the 1..105 range matter: the
   * lookup table and the switch both list follow_main_screen (21) before followers_screen (22), so
   * declaration order changes nothing.
   */
  private static final int LAYOUT_FOLLOWERSSCREEN = 22;

  private static final int LAYOUT_FOLLOWMAINSCREEN = 21;

  private static final int LAYOUT_FOLLOWINGSCREEN = 23;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 24;

  /**
   * Ids 21 through 25 all fall in the first block, since (25 - 1) / 50 = 0, so their cases must
   * stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_GAMEONWAITINGSCREENNAV = 25;

  private static final int LAYOUT_HOMEFRIENDSECTION = 26;

  private static final int LAYOUT_HOMEPLAYBREAKSECTION = 27;

  private static final int LAYOUT_HOMESCREENFLASHSECTION = 28;

  private static final int LAYOUT_HOMESCREENLIGHT = 29;

  private static final int LAYOUT_HOMEVIRALVIDEOSECTION = 30;

  private static final int LAYOUT_HOMEVIRALVIDEOSECTIONITEM = 31;

  private static final int LAYOUT_INVITEFRIENDSSCREEN = 32;

  private static final int LAYOUT_LEADERBOARDSCREEN = 33;

  private static final int LAYOUT_LEADERBOARDSCREENHOME = 34;

  /**
   * The live_game ids 35 through 39 are consecutive and all route to the first helper; inserting a
   * new constant among them would force renumbering everything after it and could push id 50 into
   * the second block.
   */
  private static final int LAYOUT_LIVEGAMECHAT = 35;

  private static final int LAYOUT_LIVEGAMEGAMEOVER = 36;

  private static final int LAYOUT_LIVEGAMEMAIN = 37;

  private static final int LAYOUT_LIVEGAMEWAITINGSCREEN = 38;

  private static final int LAYOUT_LIVEGAMEWINNERITEM = 39;

  private static final int LAYOUT_LIVEQUESTION = 40;

  private static final int LAYOUT_LIVEQUESTIONCARD = 41;

  private static final int LAYOUT_NEWPROFILESCREEN = 42;

  private static final int LAYOUT_NEWSFEEDCOFFEE = 43;

  private static final int LAYOUT_NEWSFEEDCOFFEEITEM = 44;

  private static final int LAYOUT_NEWSFEEDCOFFEELASTITEM = 45;

  private static final int LAYOUT_NEWSFEEDCOMMENT = 46;

  private static final int LAYOUT_NEWSFEEDVIDEOITEM = 47;

  private static final int LAYOUT_NEWSFEEDVIDEOVIEW = 48;

  private static final int LAYOUT_NEWSFEEDVIEWMORE = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0: (50 - 1) / 50 = 0, while the next
   * value, 51, gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_NEWSFEEDWEBLINK = 50;

  /**
   * Opens the second block: ids 51 through 100 are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ONBOARDINGADDPROFILEPHOTO = 51;

  private static final int LAYOUT_ONBOARDINGBIRTHDAY = 52;

  private static final int LAYOUT_ONBOARDINGCOUNTRYPICKER = 53;

  private static final int LAYOUT_ONBOARDINGCOUNTRYPICKERITEM = 54;

  private static final int LAYOUT_ONBOARDINGCREATEPROFILE = 55;

  private static final int LAYOUT_ONBOARDINGENDOFGAME = 56;

  private static final int LAYOUT_ONBOARDINGHOMESCREEN = 57;

  private static final int LAYOUT_ONBOARDINGINTERESTPICKER = 58;

  private static final int LAYOUT_ONBOARDINGINTERESTPICKERITEM = 59;

  /**
   * This single id stands for both the default and the sw360dp form of onboarding_invite_friends;
   * the two are told apart later by the view tag, not by the internal id.
   */
  private static final int LAYOUT_ONBOARDINGINVITEFRIENDS = 60;

  private static final int LAYOUT_ONBOARDINGMAIN = 61;

  private static final int LAYOUT_ONBOARDINGNICEONE = 62;

  private static final int LAYOUT_ONBOARDINGOTPENTRY = 63;

  private static final int LAYOUT_ONBOARDINGPLAYANYTIMEINITIATE = 64;

  private static final int LAYOUT_ONBOARDINGPLAYANYTIMELIVEQUESTION = 65;

  private static final int LAYOUT_ONBOARDINGPLEASEWAIT = 66;

  private static final int LAYOUT_ONBOARDINGQUICKDESCRIPTION = 67;

  private static final int LAYOUT_ONBOARDINGSIGNUP = 68;

  private static final int LAYOUT_ONBOARDINGSPLASH = 69;

  private static final int LAYOUT_ONBOARDINGVERIFYEMAIL = 70;

  private static final int LAYOUT_OPPSSCREENNAV = 71;

  private static final int LAYOUT_OTHERUSERPROFILESCREEN = 72;

  private static final int LAYOUT_OTHERUSERTOPPROFILESECTION = 73;

  private static final int LAYOUT_PLAYAGAINSCREENNAV = 74;

  private static final int LAYOUT_PLAYANYTIMECHAT = 75;

  /**
   * Like LAYOUT_ONBOARDINGINVITEFRIENDS, id 76 covers both forms of play_anytime_end_of_game, and
   * so does 77 below for its share layout.
   */
  private static final int LAYOUT_PLAYANYTIMEENDOFGAME = 76;

  private static final int LAYOUT_PLAYANYTIMEENDOFGAMESHARE = 77;

  private static final int LAYOUT_PLAYANYTIMEFRIENDITEM = 78;

  private static final int LAYOUT_PLAYANYTIMEINCOMING = 79;

  private static final int LAYOUT_PLAYANYTIMEINITIATE = 80;

  private static final int LAYOUT_PLAYANYTIMEINVITEFRIEND = 81;

  private static final int LAYOUT_PLAYANYTIMELEARNMORE = 82;

  private static final int LAYOUT_PLAYANYTIMELIVEQUESTION = 83;

  private static final int LAYOUT_PLAYANYTIMEMAIN = 84;

  private static final int LAYOUT_PLAYANYTIMENEWGAMEAPPBAR = 85;

  private static final int LAYOUT_PLAYANYTIMENEWSATTACHDIALOG = 86;

  private static final int LAYOUT_PLAYANYTIMENONTQFRIENDITEM = 87;

  private static final int LAYOUT_PLAYANYTIMENONTQFRIENDS = 88;

  private static final int LAYOUT_PLAYANYTIMEPLAYERITEM = 89;

  private static final int LAYOUT_PLAYANYTIMEPLAYERITEMRANDOM = 90;

  /**
   * Id 91 is another shared id: play_anytime_recent has a default and an sw360dp binding class
   * behind it.
   */
  private static final int LAYOUT_PLAYANYTIMERECENT = 91;

  private static final int LAYOUT_PLAYANYTIMERECENTITEM = 92;

  private static final int LAYOUT_PLAYANYTIMETQFRIENDS = 93;

  private static final int LAYOUT_PLAYANYTIMETWITTERINPUT = 94;

  private static final int LAYOUT_PROFILEDISPLAY = 95;

  private static final int LAYOUT_ROWANSWER = 96;

  private static final int LAYOUT_SEARCHSCREEN = 97;

  private static final int LAYOUT_SEEMOREONSTORY = 98;

  private static final int LAYOUT_SETTINGS = 99;

  /**
   * 100 is the last id of the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_SETTINGSNOTIFICATIONS = 100;

  /**
   * 101 opens the third block served by internalGetViewDataBinding2, because (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_SPECIALGAME = 101;

  private static final int LAYOUT_STREAMVIDEO = 102;

  private static final int LAYOUT_TERMSANDCONDITION = 103;

  private static final int LAYOUT_TOPPROFILESECTION = 104;

  /**
   * Highest internal id; the third block therefore holds only 101 through 105, and this id covers
   * both forms of user_qr_code.
   */
  private static final int LAYOUT_USERQRCODE = 105;

  /**
   * Maps an R.layout resource id to one of the LAYOUT_ constants. The initial capacity equals the
   * number of internal ids, and a lookup of any resource id not put below yields 0, which both
   * getDataBinder overloads treat as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // Java runs this block once, during class initialization, before any method of this class can
    // read the table. A layout missing from these puts makes getDataBinder return null for it even
    // when its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out, LAYOUT_ACTIVITYCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaderboard, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_profile_layout, LAYOUT_AUTHPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_profile_section, LAYOUT_BOTTOMPROFILESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_lives_with_coins_item, LAYOUT_BUYLIVESWITHCOINSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coins_purchase_order_list_item, LAYOUT_COINSPURCHASEORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_friends_lobby_card, LAYOUT_CONTACTFRIENDSLOBBYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_item, LAYOUT_CONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tqode_scanner, LAYOUT_CUSTOMTQODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_game_screen_nav, LAYOUT_DEFAULTGAMESCREENNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_message_conversations, LAYOUT_DIRECTMESSAGECONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_message_empty, LAYOUT_DIRECTMESSAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_message_find_friends, LAYOUT_DIRECTMESSAGEFINDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_message_friends, LAYOUT_DIRECTMESSAGEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_messages, LAYOUT_DIRECTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile, LAYOUT_EDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fact_screen, LAYOUT_FACTSCREEN);
    // follow_main_screen is registered before followers_screen, matching ids 21 and 22 rather than
    // the order in which the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_main_screen, LAYOUT_FOLLOWMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_screen, LAYOUT_FOLLOWERSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.following_screen, LAYOUT_FOLLOWINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_on_waiting_screen_nav, LAYOUT_GAMEONWAITINGSCREENNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_friend_section, LAYOUT_HOMEFRIENDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_play_break_section, LAYOUT_HOMEPLAYBREAKSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_flash_section, LAYOUT_HOMESCREENFLASHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_light, LAYOUT_HOMESCREENLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_viral_video_section, LAYOUT_HOMEVIRALVIDEOSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_viral_video_section_item, LAYOUT_HOMEVIRALVIDEOSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friends_screen, LAYOUT_INVITEFRIENDSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_screen, LAYOUT_LEADERBOARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_screen_home, LAYOUT_LEADERBOARDSCREENHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_game_chat, LAYOUT_LIVEGAMECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_game_game_over, LAYOUT_LIVEGAMEGAMEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_game_main, LAYOUT_LIVEGAMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_game_waiting_screen, LAYOUT_LIVEGAMEWAITINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_game_winner_item, LAYOUT_LIVEGAMEWINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_question, LAYOUT_LIVEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_question_card, LAYOUT_LIVEQUESTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_profile_screen, LAYOUT_NEWPROFILESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_coffee, LAYOUT_NEWSFEEDCOFFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_coffee_item, LAYOUT_NEWSFEEDCOFFEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_coffee_last_item, LAYOUT_NEWSFEEDCOFFEELASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_comment, LAYOUT_NEWSFEEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_video_item, LAYOUT_NEWSFEEDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_video_view, LAYOUT_NEWSFEEDVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_view_more, LAYOUT_NEWSFEEDVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_web_link, LAYOUT_NEWSFEEDWEBLINK);
    // The second block's ids begin here with 51; the grouping in getDataBinder depends only on
    // these stored values, not on where the put appears in the list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_add_profile_photo, LAYOUT_ONBOARDINGADDPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_birthday, LAYOUT_ONBOARDINGBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_country_picker, LAYOUT_ONBOARDINGCOUNTRYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_country_picker_item, LAYOUT_ONBOARDINGCOUNTRYPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_create_profile, LAYOUT_ONBOARDINGCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_end_of_game, LAYOUT_ONBOARDINGENDOFGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_home_screen, LAYOUT_ONBOARDINGHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_interest_picker, LAYOUT_ONBOARDINGINTERESTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_interest_picker_item, LAYOUT_ONBOARDINGINTERESTPICKERITEM);
    // One entry is enough for onboarding_invite_friends: both of its forms share this resource id,
    // and the variant is picked from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_invite_friends, LAYOUT_ONBOARDINGINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_main, LAYOUT_ONBOARDINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_nice_one, LAYOUT_ONBOARDINGNICEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_otp_entry, LAYOUT_ONBOARDINGOTPENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_play_anytime_initiate, LAYOUT_ONBOARDINGPLAYANYTIMEINITIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_play_anytime_live_question, LAYOUT_ONBOARDINGPLAYANYTIMELIVEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_please_wait, LAYOUT_ONBOARDINGPLEASEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_quick_description, LAYOUT_ONBOARDINGQUICKDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_sign_up, LAYOUT_ONBOARDINGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_splash, LAYOUT_ONBOARDINGSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_verify_email, LAYOUT_ONBOARDINGVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opps_screen_nav, LAYOUT_OPPSSCREENNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_user_profile_screen, LAYOUT_OTHERUSERPROFILESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_user_top_profile_section, LAYOUT_OTHERUSERTOPPROFILESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_again_screen_nav, LAYOUT_PLAYAGAINSCREENNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_chat, LAYOUT_PLAYANYTIMECHAT);
    // play_anytime_end_of_game and its share layout each need one entry here even though each has
    // two binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_end_of_game, LAYOUT_PLAYANYTIMEENDOFGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_end_of_game_share, LAYOUT_PLAYANYTIMEENDOFGAMESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_friend_item, LAYOUT_PLAYANYTIMEFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_incoming, LAYOUT_PLAYANYTIMEINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_initiate, LAYOUT_PLAYANYTIMEINITIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_invite_friend, LAYOUT_PLAYANYTIMEINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_learn_more, LAYOUT_PLAYANYTIMELEARNMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_live_question, LAYOUT_PLAYANYTIMELIVEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_main, LAYOUT_PLAYANYTIMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_new_game_app_bar, LAYOUT_PLAYANYTIMENEWGAMEAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_news_attach_dialog, LAYOUT_PLAYANYTIMENEWSATTACHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_non_tq_friend_item, LAYOUT_PLAYANYTIMENONTQFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_non_tq_friends, LAYOUT_PLAYANYTIMENONTQFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_player_item, LAYOUT_PLAYANYTIMEPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_player_item_random, LAYOUT_PLAYANYTIMEPLAYERITEMRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_recent, LAYOUT_PLAYANYTIMERECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_recent_item, LAYOUT_PLAYANYTIMERECENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_tq_friends, LAYOUT_PLAYANYTIMETQFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_anytime_twitter_input, LAYOUT_PLAYANYTIMETWITTERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_display, LAYOUT_PROFILEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_answer, LAYOUT_ROWANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_screen, LAYOUT_SEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_more_on_story, LAYOUT_SEEMOREONSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_notifications, LAYOUT_SETTINGSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_game, LAYOUT_SPECIALGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_video, LAYOUT_STREAMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_condition, LAYOUT_TERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_profile_section, LAYOUT_TOPPROFILESECTION);
    // Final entry, giving user_qr_code id 105; its two forms are resolved later by tag, so no
    // second put is needed in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_qr_code, LAYOUT_USERQRCODE);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the exact tag string
   * recorded on that layout's root view and constructs the matching binding with the given
   * component. Any other tag, including a non-String object, raises IllegalArgumentException
   * naming the layout and the tag received. The tag is never null here, because getDataBinder
   * throws before calling.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every id from 1 to 50 has a case below, and getDataBinder only sends ids from that range
    // here, so each call either returns a binding or throws.
    switch(internalId) {
      // Trace for id 1: (1 - 1) / 50 = 0 sends it here. A root tagged "layout/activity_cash_out_0"
      // returns ActivityCashOutBindingImpl; anything else throws.
      case  LAYOUT_ACTIVITYCASHOUT: {
        // Placing the literal before equals means a tag of any other type, such as an Integer,
        // compares unequal and falls through to the exception instead of failing inside equals.
        if ("layout/activity_cash_out_0".equals(tag)) {
          return new ActivityCashOutBindingImpl(component, view);
        }
        // If a view tagged "layout/settings_0" is passed with activity_cash_out's resource id, the
        // message reads "The tag for activity_cash_out is invalid. Received: layout/settings_0",
        // built from the tag's toString.
        throw new IllegalArgumentException("The tag for activity_cash_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEADERBOARD: {
        if ("layout/activity_leaderboard_0".equals(tag)) {
          return new ActivityLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
      }
      // The resource is activity_main_2, so the expected tag keeps the underscore before 2 even
      // though the constant drops it.
      case  LAYOUT_ACTIVITYMAIN2: {
        if ("layout/activity_main_2_0".equals(tag)) {
          return new ActivityMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHPROFILELAYOUT: {
        if ("layout/auth_profile_layout_0".equals(tag)) {
          return new AuthProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_profile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMPROFILESECTION: {
        if ("layout/bottom_profile_section_0".equals(tag)) {
          return new BottomProfileSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_profile_section is invalid. Received: " + tag);
      }
      // Id 7: the case order within the switch does not matter, since Java dispatches on the
      // value, but every id in 1..50 needs exactly one case.
      case  LAYOUT_BUYLIVESWITHCOINSITEM: {
        if ("layout/buy_lives_with_coins_item_0".equals(tag)) {
          return new BuyLivesWithCoinsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_lives_with_coins_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COINSPURCHASEORDERLISTITEM: {
        if ("layout/coins_purchase_order_list_item_0".equals(tag)) {
          return new CoinsPurchaseOrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coins_purchase_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTFRIENDSLOBBYCARD: {
        if ("layout/contact_friends_lobby_card_0".equals(tag)) {
          return new ContactFriendsLobbyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_friends_lobby_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLISTITEM: {
        if ("layout/contact_list_item_0".equals(tag)) {
          return new ContactListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_item is invalid. Received: " + tag);
      }
      // Id 11 routes here through (11 - 1) / 50 = 0; the expected tag and the exception message
      // both use the resource name custom_toast.
      case  LAYOUT_CUSTOMTOAST: {
        if ("layout/custom_toast_0".equals(tag)) {
          return new CustomToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTQODESCANNER: {
        if ("layout/custom_tqode_scanner_0".equals(tag)) {
          return new CustomTqodeScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tqode_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTGAMESCREENNAV: {
        if ("layout/default_game_screen_nav_0".equals(tag)) {
          return new DefaultGameScreenNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for default_game_screen_nav is invalid. Received: " + tag);
      }
      // Ids 14 through 18 are the direct message layouts; each has a single default form, so each
      // case tests one tag only.
      case  LAYOUT_DIRECTMESSAGECONVERSATIONS: {
        if ("layout/direct_message_conversations_0".equals(tag)) {
          return new DirectMessageConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_message_conversations is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTMESSAGEEMPTY: {
        if ("layout/direct_message_empty_0".equals(tag)) {
          return new DirectMessageEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_message_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTMESSAGEFINDFRIENDS: {
        if ("layout/direct_message_find_friends_0".equals(tag)) {
          return new DirectMessageFindFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_message_find_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTMESSAGEFRIENDS: {
        if ("layout/direct_message_friends_0".equals(tag)) {
          return new DirectMessageFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_message_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTMESSAGES: {
        if ("layout/direct_messages_0".equals(tag)) {
          return new DirectMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_messages is invalid. Received: " + tag);
      }
      // For edit_profile (id 19), a mismatched tag is reported with IllegalArgumentException
      // rather than returning null, so a wrong view is not silently left unbound.
      case  LAYOUT_EDITPROFILE: {
        if ("layout/edit_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FACTSCREEN: {
        if ("layout/fact_screen_0".equals(tag)) {
          return new FactScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fact_screen is invalid. Received: " + tag);
      }
      // follow_main_screen (21) is placed before followers_screen (22) here as well; the two
      // constants were declared in the opposite order, and only their values matter.
      case  LAYOUT_FOLLOWMAINSCREEN: {
        if ("layout/follow_main_screen_0".equals(tag)) {
          return new FollowMainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_main_screen is invalid. Received: " + tag);
      }
      // Id 22 routes through (22 - 1) / 50 = 0; the tag must be exactly
      // "layout/followers_screen_0", so a view from following_screen (23) is rejected here.
      case  LAYOUT_FOLLOWERSSCREEN: {
        if ("layout/followers_screen_0".equals(tag)) {
          return new FollowersScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followers_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWINGSCREEN: {
        if ("layout/following_screen_0".equals(tag)) {
          return new FollowingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for following_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      // Id 25: a view from game_on_waiting_screen_nav carrying any other tag fails with the layout
      // name in the message, which shows which resource id the caller supplied.
      case  LAYOUT_GAMEONWAITINGSCREENNAV: {
        if ("layout/game_on_waiting_screen_nav_0".equals(tag)) {
          return new GameOnWaitingScreenNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_on_waiting_screen_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRIENDSECTION: {
        if ("layout/home_friend_section_0".equals(tag)) {
          return new HomeFriendSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_friend_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPLAYBREAKSECTION: {
        if ("layout/home_play_break_section_0".equals(tag)) {
          return new HomePlayBreakSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_play_break_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESCREENFLASHSECTION: {
        if ("layout/home_screen_flash_section_0".equals(tag)) {
          return new HomeScreenFlashSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen_flash_section is invalid. Received: " + tag);
      }
      // Id 29 for home_screen_light; as elsewhere, the binding class gets the same component and
      // view the caller passed in, with no further checks made here.
      case  LAYOUT_HOMESCREENLIGHT: {
        if ("layout/home_screen_light_0".equals(tag)) {
          return new HomeScreenLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen_light is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEVIRALVIDEOSECTION: {
        if ("layout/home_viral_video_section_0".equals(tag)) {
          return new HomeViralVideoSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_viral_video_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEVIRALVIDEOSECTIONITEM: {
        if ("layout/home_viral_video_section_item_0".equals(tag)) {
          return new HomeViralVideoSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_viral_video_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDSSCREEN: {
        if ("layout/invite_friends_screen_0".equals(tag)) {
          return new InviteFriendsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friends_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDSCREEN: {
        if ("layout/leaderboard_screen_0".equals(tag)) {
          return new LeaderboardScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_screen is invalid. Received: " + tag);
      }
      // Ids 33 and 34 are separate layouts: leaderboard_screen_home has its own tag and class, so
      // "layout/leaderboard_screen_0" passed with id 34 throws.
      case  LAYOUT_LEADERBOARDSCREENHOME: {
        if ("layout/leaderboard_screen_home_0".equals(tag)) {
          return new LeaderboardScreenHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_screen_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGAMECHAT: {
        if ("layout/live_game_chat_0".equals(tag)) {
          return new LiveGameChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGAMEGAMEOVER: {
        if ("layout/live_game_game_over_0".equals(tag)) {
          return new LiveGameGameOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_game_over is invalid. Received: " + tag);
      }
      // Id 37 routes through (37 - 1) / 50 = 0; a root tagged "layout/live_game_main_0" yields
      // LiveGameMainBindingImpl.
      case  LAYOUT_LIVEGAMEMAIN: {
        if ("layout/live_game_main_0".equals(tag)) {
          return new LiveGameMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGAMEWAITINGSCREEN: {
        if ("layout/live_game_waiting_screen_0".equals(tag)) {
          return new LiveGameWaitingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_waiting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGAMEWINNERITEM: {
        if ("layout/live_game_winner_item_0".equals(tag)) {
          return new LiveGameWinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_winner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEQUESTION: {
        if ("layout/live_question_0".equals(tag)) {
          return new LiveQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_question is invalid. Received: " + tag);
      }
      // live_question_card (41) and live_question (40) differ only by suffix, yet the equals test
      // is exact, so neither tag is accepted for the other layout.
      case  LAYOUT_LIVEQUESTIONCARD: {
        if ("layout/live_question_card_0".equals(tag)) {
          return new LiveQuestionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_question_card is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPROFILESCREEN: {
        if ("layout/new_profile_screen_0".equals(tag)) {
          return new NewProfileScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFEEDCOFFEE: {
        if ("layout/news_feed_coffee_0".equals(tag)) {
          return new NewsFeedCoffeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_coffee is invalid. Received: " + tag);
      }
      // The three news_feed_coffee layouts, ids 43 to 45, each match their own full tag; a prefix
      // match would confuse them, and equals rules that out.
      case  LAYOUT_NEWSFEEDCOFFEEITEM: {
        if ("layout/news_feed_coffee_item_0".equals(tag)) {
          return new NewsFeedCoffeeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_coffee_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFEEDCOFFEELASTITEM: {
        if ("layout/news_feed_coffee_last_item_0".equals(tag)) {
          return new NewsFeedCoffeeLastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_coffee_last_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFEEDCOMMENT: {
        if ("layout/news_feed_comment_0".equals(tag)) {
          return new NewsFeedCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFEEDVIDEOITEM: {
        if ("layout/news_feed_video_item_0".equals(tag)) {
          return new NewsFeedVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFEEDVIDEOVIEW: {
        if ("layout/news_feed_video_view_0".equals(tag)) {
          return new NewsFeedVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFEEDVIEWMORE: {
        if ("layout/news_feed_view_more_0".equals(tag)) {
          return new NewsFeedViewMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_view_more is invalid. Received: " + tag);
      }
      // Id 50, the last case of this block: (50 - 1) / 50 = 0 still routes here, while id 51 would
      // go to the next helper.
      case  LAYOUT_NEWSFEEDWEBLINK: {
        if ("layout/news_feed_web_link_0".equals(tag)) {
          return new NewsFeedWebLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_feed_web_link is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId matches no case above; every id from 1 to 50 has one.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 100, using the same exact-tag matching as the
   * first helper. Four layouts in this block, onboarding_invite_friends, play_anytime_end_of_game,
   * play_anytime_end_of_game_share and play_anytime_recent, accept either a "layout/" or a
   * "layout-sw360dp/" tag and return a different binding class for each.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 51 through 100 each have a case below, matching the range getDataBinder sends here.
    switch(internalId) {
      // Id 51 is the first of this block: (51 - 1) / 50 = 1 routes onboarding_add_profile_photo
      // here.
      case  LAYOUT_ONBOARDINGADDPROFILEPHOTO: {
        if ("layout/onboarding_add_profile_photo_0".equals(tag)) {
          return new OnboardingAddProfilePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_add_profile_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGBIRTHDAY: {
        if ("layout/onboarding_birthday_0".equals(tag)) {
          return new OnboardingBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCOUNTRYPICKER: {
        if ("layout/onboarding_country_picker_0".equals(tag)) {
          return new OnboardingCountryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_country_picker is invalid. Received: " + tag);
      }
      // onboarding_country_picker_item (54) is distinct from onboarding_country_picker (53); each
      // requires its own full tag.
      case  LAYOUT_ONBOARDINGCOUNTRYPICKERITEM: {
        if ("layout/onboarding_country_picker_item_0".equals(tag)) {
          return new OnboardingCountryPickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_country_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCREATEPROFILE: {
        if ("layout/onboarding_create_profile_0".equals(tag)) {
          return new OnboardingCreateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_create_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGENDOFGAME: {
        if ("layout/onboarding_end_of_game_0".equals(tag)) {
          return new OnboardingEndOfGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_end_of_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGHOMESCREEN: {
        if ("layout/onboarding_home_screen_0".equals(tag)) {
          return new OnboardingHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGINTERESTPICKER: {
        if ("layout/onboarding_interest_picker_0".equals(tag)) {
          return new OnboardingInterestPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_interest_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGINTERESTPICKERITEM: {
        if ("layout/onboarding_interest_picker_item_0".equals(tag)) {
          return new OnboardingInterestPickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_interest_picker_item is invalid. Received: " + tag);
      }
      // Two tags are accepted for id 60. The sw360dp tag is tested first, but the two literals
      // differ, so at most one test can succeed and the order does not affect which class is
      // returned.
      case  LAYOUT_ONBOARDINGINVITEFRIENDS: {
        // The sw360dp tag marks a root inflated from the layout-sw360dp folder, which Android
        // selects when the device's smallest width is at least 360dp; that form gets its own
        // binding class.
        if ("layout-sw360dp/onboarding_invite_friends_0".equals(tag)) {
          return new OnboardingInviteFriendsBindingSw360dpImpl(component, view);
        }
        if ("layout/onboarding_invite_friends_0".equals(tag)) {
          return new OnboardingInviteFriendsBindingImpl(component, view);
        }
        // Only when neither the sw360dp nor the default tag matches does id 60 throw; the message
        // names the shared resource onboarding_invite_friends, not the variant.
        throw new IllegalArgumentException("The tag for onboarding_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGMAIN: {
        if ("layout/onboarding_main_0".equals(tag)) {
          return new OnboardingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGNICEONE: {
        if ("layout/onboarding_nice_one_0".equals(tag)) {
          return new OnboardingNiceOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_nice_one is invalid. Received: " + tag);
      }
      // Id 63 routes through (63 - 1) / 50 = 1; a root tagged "layout/onboarding_otp_entry_0"
      // yields OnboardingOtpEntryBindingImpl.
      case  LAYOUT_ONBOARDINGOTPENTRY: {
        if ("layout/onboarding_otp_entry_0".equals(tag)) {
          return new OnboardingOtpEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_otp_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPLAYANYTIMEINITIATE: {
        if ("layout/onboarding_play_anytime_initiate_0".equals(tag)) {
          return new OnboardingPlayAnytimeInitiateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_play_anytime_initiate is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPLAYANYTIMELIVEQUESTION: {
        if ("layout/onboarding_play_anytime_live_question_0".equals(tag)) {
          return new OnboardingPlayAnytimeLiveQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_play_anytime_live_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPLEASEWAIT: {
        if ("layout/onboarding_please_wait_0".equals(tag)) {
          return new OnboardingPleaseWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_please_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGQUICKDESCRIPTION: {
        if ("layout/onboarding_quick_description_0".equals(tag)) {
          return new OnboardingQuickDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_quick_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSIGNUP: {
        if ("layout/onboarding_sign_up_0".equals(tag)) {
          return new OnboardingSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_sign_up is invalid. Received: " + tag);
      }
      // onboarding_splash (69) has one form only, so any sw360dp tag for it would be rejected
      // here.
      case  LAYOUT_ONBOARDINGSPLASH: {
        if ("layout/onboarding_splash_0".equals(tag)) {
          return new OnboardingSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGVERIFYEMAIL: {
        if ("layout/onboarding_verify_email_0".equals(tag)) {
          return new OnboardingVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_verify_email is invalid. Received: " + tag);
      }
      // Id 71, opps_screen_nav, is resolved with the same single-tag test as the other one-form
      // layouts in this block.
      case  LAYOUT_OPPSSCREENNAV: {
        if ("layout/opps_screen_nav_0".equals(tag)) {
          return new OppsScreenNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for opps_screen_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERUSERPROFILESCREEN: {
        if ("layout/other_user_profile_screen_0".equals(tag)) {
          return new OtherUserProfileScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_user_profile_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERUSERTOPPROFILESECTION: {
        if ("layout/other_user_top_profile_section_0".equals(tag)) {
          return new OtherUserTopProfileSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_user_top_profile_section is invalid. Received: " + tag);
      }
      // Id 74: a root tagged "layout/play_again_screen_nav_0" returns
      // PlayAgainScreenNavBindingImpl; a tag from another play screen throws.
      case  LAYOUT_PLAYAGAINSCREENNAV: {
        if ("layout/play_again_screen_nav_0".equals(tag)) {
          return new PlayAgainScreenNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_again_screen_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMECHAT: {
        if ("layout/play_anytime_chat_0".equals(tag)) {
          return new PlayAnytimeChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_chat is invalid. Received: " + tag);
      }
      // For id 76 the default tag is tested before the sw360dp one, the reverse of
      // onboarding_invite_friends; for any given tag both orders pick the same class.
      case  LAYOUT_PLAYANYTIMEENDOFGAME: {
        if ("layout/play_anytime_end_of_game_0".equals(tag)) {
          return new PlayAnytimeEndOfGameBindingImpl(component, view);
        }
        // A root inflated from layout-sw360dp gets PlayAnytimeEndOfGameBindingSw360dpImpl even
        // though its resource id and internal id are the same as the default form.
        if ("layout-sw360dp/play_anytime_end_of_game_0".equals(tag)) {
          return new PlayAnytimeEndOfGameBindingSw360dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_end_of_game is invalid. Received: " + tag);
      }
      // Id 77 follows the same two-tag pattern: sw360dp first, then default, then the exception
      // naming play_anytime_end_of_game_share.
      case  LAYOUT_PLAYANYTIMEENDOFGAMESHARE: {
        if ("layout-sw360dp/play_anytime_end_of_game_share_0".equals(tag)) {
          return new PlayAnytimeEndOfGameShareBindingSw360dpImpl(component, view);
        }
        if ("layout/play_anytime_end_of_game_share_0".equals(tag)) {
          return new PlayAnytimeEndOfGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_end_of_game_share is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMEFRIENDITEM: {
        if ("layout/play_anytime_friend_item_0".equals(tag)) {
          return new PlayAnytimeFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMEINCOMING: {
        if ("layout/play_anytime_incoming_0".equals(tag)) {
          return new PlayAnytimeIncomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_incoming is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMEINITIATE: {
        if ("layout/play_anytime_initiate_0".equals(tag)) {
          return new PlayAnytimeInitiateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_initiate is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMEINVITEFRIEND: {
        if ("layout/play_anytime_invite_friend_0".equals(tag)) {
          return new PlayAnytimeInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_invite_friend is invalid. Received: " + tag);
      }
      // Id 82 routes through (82 - 1) / 50 = 1; a root tagged "layout/play_anytime_learn_more_0"
      // yields PlayAnytimeLearnMoreBindingImpl.
      case  LAYOUT_PLAYANYTIMELEARNMORE: {
        if ("layout/play_anytime_learn_more_0".equals(tag)) {
          return new PlayAnytimeLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_learn_more is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMELIVEQUESTION: {
        if ("layout/play_anytime_live_question_0".equals(tag)) {
          return new PlayAnytimeLiveQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_live_question is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMEMAIN: {
        if ("layout/play_anytime_main_0".equals(tag)) {
          return new PlayAnytimeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMENEWGAMEAPPBAR: {
        if ("layout/play_anytime_new_game_app_bar_0".equals(tag)) {
          return new PlayAnytimeNewGameAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_new_game_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMENEWSATTACHDIALOG: {
        if ("layout/play_anytime_news_attach_dialog_0".equals(tag)) {
          return new PlayAnytimeNewsAttachDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_news_attach_dialog is invalid. Received: " + tag);
      }
      // play_anytime_non_tq_friend_item (87) and play_anytime_non_tq_friends (88) are separate ids
      // with separate tags; exact equality keeps the list layout and its item layout apart.
      case  LAYOUT_PLAYANYTIMENONTQFRIENDITEM: {
        if ("layout/play_anytime_non_tq_friend_item_0".equals(tag)) {
          return new PlayAnytimeNonTqFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_non_tq_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMENONTQFRIENDS: {
        if ("layout/play_anytime_non_tq_friends_0".equals(tag)) {
          return new PlayAnytimeNonTqFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_non_tq_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMEPLAYERITEM: {
        if ("layout/play_anytime_player_item_0".equals(tag)) {
          return new PlayAnytimePlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_player_item is invalid. Received: " + tag);
      }
      // play_anytime_player_item_random (90) extends the name of play_anytime_player_item (89) but
      // is matched only by its full tag.
      case  LAYOUT_PLAYANYTIMEPLAYERITEMRANDOM: {
        if ("layout/play_anytime_player_item_random_0".equals(tag)) {
          return new PlayAnytimePlayerItemRandomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_player_item_random is invalid. Received: " + tag);
      }
      // Id 91, play_anytime_recent, accepts its default tag first and its sw360dp tag second,
      // choosing PlayAnytimeRecentBindingImpl or PlayAnytimeRecentBindingSw360dpImpl.
      case  LAYOUT_PLAYANYTIMERECENT: {
        if ("layout/play_anytime_recent_0".equals(tag)) {
          return new PlayAnytimeRecentBindingImpl(component, view);
        }
        // The sw360dp tag maps to its own class even though getLayoutId returns the same resource
        // id for both tags.
        if ("layout-sw360dp/play_anytime_recent_0".equals(tag)) {
          return new PlayAnytimeRecentBindingSw360dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMERECENTITEM: {
        if ("layout/play_anytime_recent_item_0".equals(tag)) {
          return new PlayAnytimeRecentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_recent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMETQFRIENDS: {
        if ("layout/play_anytime_tq_friends_0".equals(tag)) {
          return new PlayAnytimeTqFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_tq_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYANYTIMETWITTERINPUT: {
        if ("layout/play_anytime_twitter_input_0".equals(tag)) {
          return new PlayAnytimeTwitterInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_anytime_twitter_input is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEDISPLAY: {
        if ("layout/profile_display_0".equals(tag)) {
          return new ProfileDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWANSWER: {
        if ("layout/row_answer_0".equals(tag)) {
          return new RowAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSCREEN: {
        if ("layout/search_screen_0".equals(tag)) {
          return new SearchScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SEEMOREONSTORY: {
        if ("layout/see_more_on_story_0".equals(tag)) {
          return new SeeMoreOnStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for see_more_on_story is invalid. Received: " + tag);
      }
      // Id 99 for settings: the expected tag is "layout/settings_0", so
      // "layout/settings_notifications_0" passed with id 99 throws rather than matching on the
      // common prefix.
      case  LAYOUT_SETTINGS: {
        if ("layout/settings_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
      }
      // Id 100 is the last case of this block: (100 - 1) / 50 = 1.
      case  LAYOUT_SETTINGSNOTIFICATIONS: {
        if ("layout/settings_notifications_0".equals(tag)) {
          return new SettingsNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_notifications is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case here; each id from 51 to 100 has one.
    return null;
  }

  /**
   * Builds the binding for ids 101 through 105, the short final block. user_qr_code is the one
   * layout here with two forms, selected by its "layout-sw360dp/" or "layout/" tag.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101 routes through (101 - 1) / 50 = 2, so special_game is the first layout served by
      // this helper.
      case  LAYOUT_SPECIALGAME: {
        if ("layout/special_game_0".equals(tag)) {
          return new SpecialGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_game is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMVIDEO: {
        if ("layout/stream_video_0".equals(tag)) {
          return new StreamVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_video is invalid. Received: " + tag);
      }
      // Id 103: a root tagged "layout/terms_and_condition_0" returns TermsAndConditionBindingImpl.
      case  LAYOUT_TERMSANDCONDITION: {
        if ("layout/terms_and_condition_0".equals(tag)) {
          return new TermsAndConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_and_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPPROFILESECTION: {
        if ("layout/top_profile_section_0".equals(tag)) {
          return new TopProfileSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_profile_section is invalid. Received: " + tag);
      }
      // Id 105 tests the sw360dp tag before the default one; the literals differ, so at most one
      // matches.
      case  LAYOUT_USERQRCODE: {
        if ("layout-sw360dp/user_qr_code_0".equals(tag)) {
          return new UserQrCodeBindingSw360dpImpl(component, view);
        }
        if ("layout/user_qr_code_0".equals(tag)) {
          return new UserQrCodeBindingImpl(component, view);
        }
        // Neither user_qr_code tag matched, so the call fails and names the shared resource
        // user_qr_code in the message.
        throw new IllegalArgumentException("The tag for user_qr_code is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here; ids 101 through 105 are all covered.
    return null;
  }

  /**
   * Single-root entry point. Trace for settings_notifications: its resource id maps to 100, the
   * tag is read, (100 - 1) / 50 = 1 routes to internalGetViewDataBinding1, which checks
   * "layout/settings_notifications_0" and returns SettingsNotificationsBindingImpl. An unknown
   * resource id yields 0 and null is returned without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no LAYOUT_ constant uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only for known layouts; the helpers pick the binding class by comparing
      // it.
      Object tag = view.getTag();
      // A null tag stops here with RuntimeException, so the helpers always receive a non-null tag
      // and their IllegalArgumentException covers only tags that do not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in groups of 50.
      switch((internalId - 1) / 50) {
        // Ids 1 through 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 through 100, e.g. 76 for play_anytime_end_of_game: (76 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 through 105, e.g. 105: (105 - 1) / 50 = 2. A further block would need ids from
        // 151 upward.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Returned for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every id the table holds
    // is answered by one of the helpers above.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array returns null at once;
   * for a known layout, only the first view's tag is checked and a null tag throws. Every path
   * that does not throw returns null, so none of this module's layouts is bound from a view array
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is inspected; the remaining elements are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. "layout/user_qr_code_0" and
   * "layout-sw360dp/user_qr_code_0" both give R.layout.user_qr_code, so callers receive the
   * resource id, not the variant. A null or unknown tag gives 0 instead of throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the Integer is tested before unboxing;
    // returning it unboxed directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name: 0 gives "_all" and 1 gives "viewmodel". Any other id
   * gets null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh mapper from the base adapters
   * package, so that the data-binding library can also consult it for layouts and ids this class
   * does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. Being a nested static class, it is
   * initialized the first time sKeys is read, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 only sizes the array; the two entries below are the whole table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, initialized on first access to sKeys, like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 110 is a starting size; there is one key per tag, so each layout with an sw360dp
     * form contributes two keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Keys are the exact tag strings the helper switches compare against; a tag spelled
      // differently here than in a switch would make getLayoutId and getDataBinder disagree about
      // the same view.
      sKeys.put("layout/activity_cash_out_0", R.layout.activity_cash_out);
      sKeys.put("layout/activity_leaderboard_0", R.layout.activity_leaderboard);
      sKeys.put("layout/activity_main_2_0", R.layout.activity_main_2);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/auth_profile_layout_0", R.layout.auth_profile_layout);
      sKeys.put("layout/bottom_profile_section_0", R.layout.bottom_profile_section);
      sKeys.put("layout/buy_lives_with_coins_item_0", R.layout.buy_lives_with_coins_item);
      sKeys.put("layout/coins_purchase_order_list_item_0", R.layout.coins_purchase_order_list_item);
      sKeys.put("layout/contact_friends_lobby_card_0", R.layout.contact_friends_lobby_card);
      sKeys.put("layout/contact_list_item_0", R.layout.contact_list_item);
      sKeys.put("layout/custom_toast_0", R.layout.custom_toast);
      sKeys.put("layout/custom_tqode_scanner_0", R.layout.custom_tqode_scanner);
      sKeys.put("layout/default_game_screen_nav_0", R.layout.default_game_screen_nav);
      sKeys.put("layout/direct_message_conversations_0", R.layout.direct_message_conversations);
      sKeys.put("layout/direct_message_empty_0", R.layout.direct_message_empty);
      sKeys.put("layout/direct_message_find_friends_0", R.layout.direct_message_find_friends);
      sKeys.put("layout/direct_message_friends_0", R.layout.direct_message_friends);
      sKeys.put("layout/direct_messages_0", R.layout.direct_messages);
      sKeys.put("layout/edit_profile_0", R.layout.edit_profile);
      sKeys.put("layout/fact_screen_0", R.layout.fact_screen);
      // follow_main_screen and followers_screen appear here in id order 21 and 22, as in the
      // resource-id table.
      sKeys.put("layout/follow_main_screen_0", R.layout.follow_main_screen);
      sKeys.put("layout/followers_screen_0", R.layout.followers_screen);
      sKeys.put("layout/following_screen_0", R.layout.following_screen);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/game_on_waiting_screen_nav_0", R.layout.game_on_waiting_screen_nav);
      sKeys.put("layout/home_friend_section_0", R.layout.home_friend_section);
      sKeys.put("layout/home_play_break_section_0", R.layout.home_play_break_section);
      sKeys.put("layout/home_screen_flash_section_0", R.layout.home_screen_flash_section);
      sKeys.put("layout/home_screen_light_0", R.layout.home_screen_light);
      sKeys.put("layout/home_viral_video_section_0", R.layout.home_viral_video_section);
      sKeys.put("layout/home_viral_video_section_item_0", R.layout.home_viral_video_section_item);
      sKeys.put("layout/invite_friends_screen_0", R.layout.invite_friends_screen);
      sKeys.put("layout/leaderboard_screen_0", R.layout.leaderboard_screen);
      sKeys.put("layout/leaderboard_screen_home_0", R.layout.leaderboard_screen_home);
      sKeys.put("layout/live_game_chat_0", R.layout.live_game_chat);
      sKeys.put("layout/live_game_game_over_0", R.layout.live_game_game_over);
      sKeys.put("layout/live_game_main_0", R.layout.live_game_main);
      sKeys.put("layout/live_game_waiting_screen_0", R.layout.live_game_waiting_screen);
      sKeys.put("layout/live_game_winner_item_0", R.layout.live_game_winner_item);
      sKeys.put("layout/live_question_0", R.layout.live_question);
      sKeys.put("layout/live_question_card_0", R.layout.live_question_card);
      sKeys.put("layout/new_profile_screen_0", R.layout.new_profile_screen);
      sKeys.put("layout/news_feed_coffee_0", R.layout.news_feed_coffee);
      sKeys.put("layout/news_feed_coffee_item_0", R.layout.news_feed_coffee_item);
      sKeys.put("layout/news_feed_coffee_last_item_0", R.layout.news_feed_coffee_last_item);
      sKeys.put("layout/news_feed_comment_0", R.layout.news_feed_comment);
      sKeys.put("layout/news_feed_video_item_0", R.layout.news_feed_video_item);
      sKeys.put("layout/news_feed_video_view_0", R.layout.news_feed_video_view);
      sKeys.put("layout/news_feed_view_more_0", R.layout.news_feed_view_more);
      sKeys.put("layout/news_feed_web_link_0", R.layout.news_feed_web_link);
      // Tags for the second block begin here; this table is not split by block, since getLayoutId
      // uses a single HashMap lookup.
      sKeys.put("layout/onboarding_add_profile_photo_0", R.layout.onboarding_add_profile_photo);
      sKeys.put("layout/onboarding_birthday_0", R.layout.onboarding_birthday);
      sKeys.put("layout/onboarding_country_picker_0", R.layout.onboarding_country_picker);
      sKeys.put("layout/onboarding_country_picker_item_0", R.layout.onboarding_country_picker_item);
      sKeys.put("layout/onboarding_create_profile_0", R.layout.onboarding_create_profile);
      sKeys.put("layout/onboarding_end_of_game_0", R.layout.onboarding_end_of_game);
      sKeys.put("layout/onboarding_home_screen_0", R.layout.onboarding_home_screen);
      sKeys.put("layout/onboarding_interest_picker_0", R.layout.onboarding_interest_picker);
      sKeys.put("layout/onboarding_interest_picker_item_0", R.layout.onboarding_interest_picker_item);
      // Both forms of onboarding_invite_friends map to the same resource id, so getLayoutId cannot
      // tell them apart; only getDataBinder, comparing the tag, picks the Sw360dp binding class.
      sKeys.put("layout-sw360dp/onboarding_invite_friends_0", R.layout.onboarding_invite_friends);
      sKeys.put("layout/onboarding_invite_friends_0", R.layout.onboarding_invite_friends);
      sKeys.put("layout/onboarding_main_0", R.layout.onboarding_main);
      sKeys.put("layout/onboarding_nice_one_0", R.layout.onboarding_nice_one);
      sKeys.put("layout/onboarding_otp_entry_0", R.layout.onboarding_otp_entry);
      sKeys.put("layout/onboarding_play_anytime_initiate_0", R.layout.onboarding_play_anytime_initiate);
      sKeys.put("layout/onboarding_play_anytime_live_question_0", R.layout.onboarding_play_anytime_live_question);
      sKeys.put("layout/onboarding_please_wait_0", R.layout.onboarding_please_wait);
      sKeys.put("layout/onboarding_quick_description_0", R.layout.onboarding_quick_description);
      sKeys.put("layout/onboarding_sign_up_0", R.layout.onboarding_sign_up);
      sKeys.put("layout/onboarding_splash_0", R.layout.onboarding_splash);
      sKeys.put("layout/onboarding_verify_email_0", R.layout.onboarding_verify_email);
      sKeys.put("layout/opps_screen_nav_0", R.layout.opps_screen_nav);
      sKeys.put("layout/other_user_profile_screen_0", R.layout.other_user_profile_screen);
      sKeys.put("layout/other_user_top_profile_section_0", R.layout.other_user_top_profile_section);
      sKeys.put("layout/play_again_screen_nav_0", R.layout.play_again_screen_nav);
      sKeys.put("layout/play_anytime_chat_0", R.layout.play_anytime_chat);
      // play_anytime_end_of_game's default tag and, on the next line, its sw360dp tag both give
      // one resource id, matching the two tags its helper case accepts.
      sKeys.put("layout/play_anytime_end_of_game_0", R.layout.play_anytime_end_of_game);
      sKeys.put("layout-sw360dp/play_anytime_end_of_game_0", R.layout.play_anytime_end_of_game);
      // The share layout lists the sw360dp key first; HashMap order is irrelevant, and each key
      // returns R.layout.play_anytime_end_of_game_share.
      sKeys.put("layout-sw360dp/play_anytime_end_of_game_share_0", R.layout.play_anytime_end_of_game_share);
      sKeys.put("layout/play_anytime_end_of_game_share_0", R.layout.play_anytime_end_of_game_share);
      sKeys.put("layout/play_anytime_friend_item_0", R.layout.play_anytime_friend_item);
      sKeys.put("layout/play_anytime_incoming_0", R.layout.play_anytime_incoming);
      sKeys.put("layout/play_anytime_initiate_0", R.layout.play_anytime_initiate);
      sKeys.put("layout/play_anytime_invite_friend_0", R.layout.play_anytime_invite_friend);
      sKeys.put("layout/play_anytime_learn_more_0", R.layout.play_anytime_learn_more);
      sKeys.put("layout/play_anytime_live_question_0", R.layout.play_anytime_live_question);
      sKeys.put("layout/play_anytime_main_0", R.layout.play_anytime_main);
      sKeys.put("layout/play_anytime_new_game_app_bar_0", R.layout.play_anytime_new_game_app_bar);
      sKeys.put("layout/play_anytime_news_attach_dialog_0", R.layout.play_anytime_news_attach_dialog);
      sKeys.put("layout/play_anytime_non_tq_friend_item_0", R.layout.play_anytime_non_tq_friend_item);
      sKeys.put("layout/play_anytime_non_tq_friends_0", R.layout.play_anytime_non_tq_friends);
      sKeys.put("layout/play_anytime_player_item_0", R.layout.play_anytime_player_item);
      sKeys.put("layout/play_anytime_player_item_random_0", R.layout.play_anytime_player_item_random);
      // play_anytime_recent gets two keys as well, mirroring the two tests in
      // internalGetViewDataBinding1.
      sKeys.put("layout/play_anytime_recent_0", R.layout.play_anytime_recent);
      sKeys.put("layout-sw360dp/play_anytime_recent_0", R.layout.play_anytime_recent);
      sKeys.put("layout/play_anytime_recent_item_0", R.layout.play_anytime_recent_item);
      sKeys.put("layout/play_anytime_tq_friends_0", R.layout.play_anytime_tq_friends);
      sKeys.put("layout/play_anytime_twitter_input_0", R.layout.play_anytime_twitter_input);
      sKeys.put("layout/profile_display_0", R.layout.profile_display);
      sKeys.put("layout/row_answer_0", R.layout.row_answer);
      sKeys.put("layout/search_screen_0", R.layout.search_screen);
      sKeys.put("layout/see_more_on_story_0", R.layout.see_more_on_story);
      // The tag for settings is "layout/settings_0"; since HashMap keys match exactly, it cannot
      // be confused with "layout/settings_notifications_0" on the next line.
      sKeys.put("layout/settings_0", R.layout.settings);
      sKeys.put("layout/settings_notifications_0", R.layout.settings_notifications);
      sKeys.put("layout/special_game_0", R.layout.special_game);
      sKeys.put("layout/stream_video_0", R.layout.stream_video);
      sKeys.put("layout/terms_and_condition_0", R.layout.terms_and_condition);
      sKeys.put("layout/top_profile_section_0", R.layout.top_profile_section);
      // Last pair of keys: both user_qr_code tags resolve to R.layout.user_qr_code, the resource
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to id 105.
      sKeys.put("layout-sw360dp/user_qr_code_0", R.layout.user_qr_code);
      sKeys.put("layout/user_qr_code_0", R.layout.user_qr_code);
    }
  }
}
