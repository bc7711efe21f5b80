/*
 * Holds the server base address, the full address of every endpoint the app calls, and a few
 * mutable static fields that screens read and write as process-wide state. Each endpoint constant
 * is API plus a controller/action path, so changing HOST moves them all. The address constants are
 * compile-time String constants, which Java inlines into the classes that use them, so those
 * classes must be rebuilt after HOST changes. The mutable fields return to their defaults whenever
 * the process is recreated.
 */
package com.cyratra.longhomeforuser.http;

import com.cyratra.longhomeforuser.model.UserBean;

import java.util.List;

/**
 * Server addresses of the platform and the app state the screens share.
 */
public class Urls {

    /**
     * Scheme and host only, with no trailing slash; API adds the slash, so a value here ending in
     * one would give every path a double slash.
     */
    public static final String HOST = "http://api.example";
    public static final String API = HOST + "/api/";

    // ---------- state shared by the screens ----------
    public static String USER_ID = "";
    /**
     * Starts empty like USER_ID, so anything that sends it before it is assigned sends an empty
     * string.
     */
    public static String Token = "";
    /** false while a supervisor looks at a station (read-only screens) */
    public static boolean CanEdit = true;
    /** false when the elder's demand survey is already filled in */
    public static boolean isCanEdit = true;
    /**
     * Null until assigned, unlike the String fields, which start empty, so readers must check for
     * null before iterating.
     */
    public static List<UserBean.InsBean> insBeanList;
    /**
     * A separate string from Token, empty until assigned.
     */
    public static String FaceAccessToken = "";
    /**
     * Holds only a flag, starting false; this class keeps no OCR token value itself.
     */
    public static boolean hasGotOcrToken = false;

    // ---------- login ----------
    public static final String GETXZSLOGINWAY = API + "Login/ListLoginWay";

    // ---------- face check ----------
    public static final String GetFaceAccessToken = API + "Face/GetAccessToken";
    /**
     * Uses the same Face controller as GetFaceAccessToken; the constant's name and its Verify
     * action differ, so match server routes by path.
     */
    public static final String GetGongAnVerify = API + "Face/Verify";

    // ---------- dictionaries ----------
    public static final String GetListSex = API + "TSysConst/ListSex";
    /**
     * All constants from GetListSex to GetListActivityTypeStatus share the TSysConst/ prefix and
     * differ only in the action that follows it.
     */
    public static final String GetListNation = API + "TSysConst/ListNation";
    public static final String GetListEducation = API + "TSysConst/ListEducation";
    public static final String GetListMarriage = API + "TSysConst/ListMarriage";
    public static final String GetListBloodType = API + "TSysConst/ListBloodType";
    public static final String GetListOccupation = API + "TSysConst/ListOccupation";
    public static final String GetListDisability = API + "TSysConst/ListDisability";
    public static final String GetListLiveType = API + "TSysConst/ListLiveType";
    /**
     * The action is spelled ListMedicaInsurance, as in the constant; the server path must match it
     * exactly.
     */
    public static final String GetListMedicaInsurance = API + "TSysConst/ListMedicaInsurance";
    public static final String GetListSelfCareAbility = API + "TSysConst/ListSelfCareAbility";
    public static final String GetListInsStar = API + "TSysConst/ListInsStar";
    /**
     * Names and actions differ from here on: GetOldType calls ListOldType, and GetOldTypeXZ calls
     * ListOldTypeXZ.
     */
    public static final String GetOldType = API + "TSysConst/ListOldType";
    public static final String GetOldTypeXZ = API + "TSysConst/ListOldTypeXZ";
    public static final String isBlankElder = API + "TSysConst/ListBlankElder";
    public static final String GetBuildingType = API + "TSysConst/ListBuildingType";
    /**
     * These seven constants, ListRelationName through ListPreferentialType, are named exactly
     * after their actions.
     */
    public static final String ListRelationName = API + "TSysConst/ListRelationName";
    public static final String ListFunctionalAreaType = API + "TSysConst/ListFunctionalAreaType";
    public static final String ListServiceNature = API + "TSysConst/ListServiceNature";
    public static final String ListDeliveryPlaceType = API + "TSysConst/ListDeliveryPlaceType";
    public static final String ListDietTabooType = API + "TSysConst/ListDietTabooType";
    public static final String ListNeedOrNot = API + "TSysConst/ListNeedOrNot";
    public static final String ListPreferentialType = API + "TSysConst/ListPreferentialType";
    /**
     * The name reverses the action's word order here: GetPayWayList points to ListPayWay, and
     * GetUseWayList on the next line points to ListUseWay.
     */
    public static final String GetPayWayList = API + "TSysConst/ListPayWay";
    public static final String GetUseWayList = API + "TSysConst/ListUseWay";
    /**
     * These names add words the paths lack: GetListActivityPropConsts points to ListActivityProp,
     * and GetListActivityTypeStatus points to ListActivityType.
     */
    public static final String GetListActivityPropConsts = API + "TSysConst/ListActivityProp";
    public static final String GetListActivityTypeStatus = API + "TSysConst/ListActivityType";

    // ---------- regions ----------
    public static final String GetProvinceCity = API + "TSysRegion/ListProvince";
    /**
     * Together with GetProvinceCity above, which points to ListProvince alone, all five region
     * constants sit under TSysRegion/ and end in List plus a level name.
     */
    public static final String GetCity = API + "TSysRegion/ListCity";
    public static final String GetRegion = API + "TSysRegion/ListRegion";
    public static final String GetStreet = API + "TSysRegion/ListStreet";
    public static final String GetCommunity = API + "TSysRegion/ListCommunity";

    // ---------- articles, home tiles, ledgers ----------
    public static final String GetBannerList = API + "TPlatformArticle/ListByPubWay";
    /**
     * BUSINESSSTATISTICS2 points to TPlatformHome/ListBusinessTile, not to the TStatistics
     * controller used by the statistics group further down.
     */
    public static final String BUSINESSSTATISTICS2 = API + "TPlatformHome/ListBusinessTile";
    /**
     * GetHomeData resolves to TPlatformHome/ListStationTile; the constant's name does not say
     * which tile it fetches.
     */
    public static final String GetHomeData = API + "TPlatformHome/ListStationTile";
    public static final String GetJobDataV2 = API + "TPlatformHome/ListJobTile";
    public static final String GetLedgerList = API + "TPlatformHome/ListLedger";
    /**
     * This is the last TPlatformHome constant; GetBannerList, though grouped here, uses the
     * TPlatformArticle controller.
     */
    public static final String GetInsHomeForSupervise = API + "TPlatformHome/ListSuperviseTile";

    // ---------- institution (station) ----------
    public static final String GetInstitutionInfo = API + "TInstitution/GetInfo";
    /**
     * TInstitution endpoints come in Get/Update pairs for basic data, functions and the
     * description, such as GetBasicById with UpdateBasicById.
     */
    public static final String GetBasicById = API + "TInstitution/GetBasicById";
    public static final String UpdateBasicById = API + "TInstitution/UpdateBasicById";
    public static final String FunctionListByInsId = API + "TInstitution/ListFunctionByInsId";
    public static final String UpdateFunctionById = API + "TInstitution/UpdateFunctionById";
    /**
     * ListInsFunName points to TInstitution/ListFunName; the Ins in the constant's name is not
     * part of the path.
     */
    public static final String ListInsFunName = API + "TInstitution/ListFunName";
    public static final String GetDescById = API + "TInstitution/GetDescById";
    public static final String UpdateDescById = API + "TInstitution/UpdateDescById";
    /**
     * Named Update, but resolves to TInstitution/UploadOpenImg, an upload action.
     */
    public static final String UpdateOpenImg = API + "TInstitution/UploadOpenImg";
    public static final String UpdateOrganization = API + "TInstitution/UpdateOrganization";
    public static final String UpdateOpeningTime = API + "TInstitution/UpdateOpeningTime";

    // ---------- elders ----------
    public static final String GetStationOldList = API + "TInstitutionOld/List";
    public static final String GetStationOldCount = API + "TInstitutionOld/CountByType";
    public static final String GetStationOldDetail = API + "TInstitutionOld/GetDetail";
    public static final String AddOldManArchive = API + "TInstitutionOld/Add";
    /**
     * Shares the controller with AddOldManArchive but calls AddByIdCard instead of Add.
     */
    public static final String AddNFCOrCameraElder = API + "TInstitutionOld/AddByIdCard";
    /**
     * UpdataOldInfo, as spelled, resolves to TInstitutionOld/Update.
     */
    public static final String UpdataOldInfo = API + "TInstitutionOld/Update";
    public static final String UploadPhoto = API + "TInstitutionOld/UploadPhoto";
    /**
     * UploadSign here is the TInstitutionOld action; ElderNeedUploadSign and UploadSignDemand
     * below use TOldDemand instead, so choose by controller.
     */
    public static final String UploadSign = API + "TInstitutionOld/UploadSign";
    public static final String GetUserInfoByUserId = API + "TInstitutionOld/GetUserInfoByUserId";
    public static final String GetContacts = API + "TInstitutionOld/ListContacts";
    public static final String ListElderly = API + "TInstitutionOld/ListElderly";

    // ---------- elders' demands and dining ----------
    public static final String getElderNeedList = API + "TOldDemand/List";
    /**
     * This group mixes two controllers: the seven constants from getElderNeedList to
     * UploadSignDemand use TOldDemand, and the last three use TOldDining.
     */
    public static final String GetDetailByUserId = API + "TOldDemand/GetDetailByUserId";
    public static final String AddDemand = API + "TOldDemand/Add";
    public static final String EditDemand = API + "TOldDemand/Edit";
    public static final String ElderNeedUploadSign = API + "TOldDemand/UploadSign";
    public static final String AddDemandScheduling = API + "TOldDemand/AddScheduling";
    /**
     * UploadSignDemand resolves to TOldDemand/UploadSchedulingSign, a different action from
     * ElderNeedUploadSign's TOldDemand/UploadSign.
     */
    public static final String UploadSignDemand = API + "TOldDemand/UploadSchedulingSign";
    public static final String AddDiningService = API + "TOldDining/Add";
    public static final String ListMonthByUserId = API + "TOldDining/ListMonthByUserId";
    /**
     * Despite its general name, ListByUserId addresses only TOldDining/ListByUserId.
     */
    public static final String ListByUserId = API + "TOldDining/ListByUserId";

    // ---------- visits to elders ----------
    public static final String AddBaseInfo = API + "TOldVisit/Add";
    /**
     * The TOldVisit constants are named after base info rather than visits; for example,
     * EditBaseInfo points to TOldVisit/Edit.
     */
    public static final String EditBaseInfo = API + "TOldVisit/Edit";
    public static final String getElderBasicInfoList = API + "TOldVisit/List";
    public static final String UploadElderBasicPic = API + "TOldVisit/UploadImg";

    // ---------- visitors' registration ----------
    public static final String AddVisit = API + "TInstitutionVisitor/Add";
    /**
     * Visitor registration (TInstitutionVisitor) and visit appointments
     * (TInstitutionVisitAppointment, next group) are separate controllers, so ListVisit and
     * ListWaitAudit are not interchangeable.
     */
    public static final String ListVisit = API + "TInstitutionVisitor/List";
    public static final String GetVisitById = API + "TInstitutionVisitor/GetDetail";

    // ---------- visit appointments (approval, video) ----------
    public static final String ListWaitAudit = API + "TInstitutionVisitAppointment/ListWaitAudit";
    public static final String ListAudit = API + "TInstitutionVisitAppointment/ListAudit";
    /**
     * The upper-case appointment constants UPDATEAUDIT, GETDETAIL and VEDIOSTART resolve to
     * UpdateAudit, GetDetail and StartVideo.
     */
    public static final String UPDATEAUDIT = API + "TInstitutionVisitAppointment/UpdateAudit";
    /**
     * GetDetail is reused as an action name by several controllers, such as GetVisitById and
     * GetLeaveApprovalDetail, so the controller segment alone tells these addresses apart.
     */
    public static final String GETDETAIL = API + "TInstitutionVisitAppointment/GetDetail";
    public static final String VEDIOSTART = API + "TInstitutionVisitAppointment/StartVideo";

    // ---------- leave, return and entry approvals ----------
    public static final String GetLeaveApprovalWait = API + "TInstitutionLeave/ListWait";
    /**
     * Leave approvals split waiting and handled items into ListWait and ListHas under
     * TInstitutionLeave/.
     */
    public static final String GetLeaveApprovalHas = API + "TInstitutionLeave/ListHas";
    public static final String GetLeaveApprovalDetail = API + "TInstitutionLeave/GetDetail";
    public static final String LeaveApprovalUpdateAudit = API + "TInstitutionLeave/UpdateAudit";
    /**
     * TInstitutionReturn has a plain and a First variant of both the waiting list and the result
     * list; each of these four constants maps to exactly one action.
     */
    public static final String ReturnCourtyardList = API + "TInstitutionReturn/ListWait";
    public static final String ReturnCourtyardListFirst = API + "TInstitutionReturn/ListWaitFirst";
    /**
     * Two names here begin with ReturnCourtyar and the others with ReturnCourtyard, so a search
     * for the longer prefix alone misses these two.
     */
    public static final String ReturnCourtyarResultList = API + "TInstitutionReturn/ListResult";
    public static final String ReturnCourtyarResultListFirst = API + "TInstitutionReturn/ListResultFirst";
    public static final String ReturnCourtyardDetail = API + "TInstitutionReturn/GetDetail";
    public static final String ReturnCourtyardApproval = API + "TInstitutionReturn/UpdateAudit";
    /**
     * Grouped with the approvals, but uses TInstitutionBedOrder/GetDetail.
     */
    public static final String GetBedOrderDetail = API + "TInstitutionBedOrder/GetDetail";

    // ---------- activities ----------
    public static final String AddActivity = API + "TInstitutionActivity/Add";
    /**
     * Activity plans and records share TInstitutionActivity/; for example, GetStationActStatistics
     * points to ListPlan and GetListActive points to ListRecord.
     */
    public static final String UpdateActivity = API + "TInstitutionActivity/Update";
    /**
     * DelelteActivity, as spelled, resolves to TInstitutionActivity/Delete.
     */
    public static final String DelelteActivity = API + "TInstitutionActivity/Delete";
    public static final String GetActInfoDetail = API + "TInstitutionActivity/GetDetail";
    public static final String GetStationActStatistics = API + "TInstitutionActivity/ListPlan";
    public static final String GetListActive = API + "TInstitutionActivity/ListRecord";
    /**
     * GetActStatistics and CommitActStatistics resolve to GetStatistics and CommitStatistics on
     * the activity controller, not on TStatistics.
     */
    public static final String GetActStatistics = API + "TInstitutionActivity/GetStatistics";
    public static final String CommitActStatistics = API + "TInstitutionActivity/CommitStatistics";
    public static final String AddTemporaryAct = API + "TInstitutionActivity/AddTemporary";
    public static final String UploadActImg = API + "TInstitutionActivity/UploadImg";
    /**
     * Listed among the activities, but resolves to TInstitutionStaff/ListByInsId on the staff
     * controller of the next group.
     */
    public static final String GetStaff = API + "TInstitutionStaff/ListByInsId";

    // ---------- staff ----------
    public static final String ListStaffArchives = API + "TInstitutionStaff/List";
    /**
     * GetStaffArchives resolves to CountByType, a count action, while ListStaffArchives is the
     * list and GetStaffInfo the detail.
     */
    public static final String GetStaffArchives = API + "TInstitutionStaff/CountByType";
    public static final String GetStaffInfo = API + "TInstitutionStaff/GetDetail";
    public static final String AddStaffArchives = API + "TInstitutionStaff/Add";
    public static final String UpdateStaffArchives = API + "TInstitutionStaff/Update";
    public static final String UploadStaffImg = API + "TInstitutionStaff/UploadImg";

    // ---------- clock-in ----------
    public static final String GetInfo = API + "TInstitutionClock/GetInfo";
    /**
     * The generically named GetInfo above addresses only TInstitutionClock/GetInfo; the clock-in
     * group has three actions: GetInfo, CheckInRange and ClockIn.
     */
    public static final String CheckInRange = API + "TInstitutionClock/CheckInRange";
    public static final String ClockIn = API + "TInstitutionClock/ClockIn";

    // ---------- hardware ----------
    public static final String ServiceCenterDevice = API + "TInstitutionDevice/Add";
    /**
     * The device constants are named ServiceCenterDevice but resolve to TInstitutionDevice/Add and
     * List, and GetHardWareById resolves to GetDetail.
     */
    public static final String ServiceCenterDeviceList = API + "TInstitutionDevice/List";
    public static final String GetHardWareById = API + "TInstitutionDevice/GetDetail";

    // ---------- documents ----------
    public static final String AddAptitudeDocument = API + "TInstitutionDocument/AddAptitude";
    /**
     * Documents come in two parallel sets, aptitude and contract, each with Add, List and upload
     * actions under TInstitutionDocument/.
     */
    public static final String GetAptitudeDocumentList = API + "TInstitutionDocument/ListAptitude";
    public static final String UpLoadAptitudeDocumentImg = API + "TInstitutionDocument/UploadAptitudeImg";
    public static final String AddContractDocument = API + "TInstitutionDocument/AddContract";
    public static final String GetContractDocumentList = API + "TInstitutionDocument/ListContract";
    /**
     * UploadContractDocument resolves to UploadContract, while its aptitude counterpart resolves
     * to UploadAptitudeImg.
     */
    public static final String UploadContractDocument = API + "TInstitutionDocument/UploadContract";

    // ---------- operating expenses ----------
    public static final String AddOperatingExpenses = API + "TInstitutionExpenses/Add";
    /**
     * TInstitutionExpenses/ offers Add, Update, Delete, GetDetail and List, plus GetTotalAmount
     * and UploadImg.
     */
    public static final String UpdateOperatingExpenses = API + "TInstitutionExpenses/Update";
    public static final String DeleteOperatingExpenses = API + "TInstitutionExpenses/Delete";
    public static final String GetOperatingExpensesDetail = API + "TInstitutionExpenses/GetDetail";
    public static final String GetOperatingExpensesList = API + "TInstitutionExpenses/List";
    public static final String GetTotalAmount = API + "TInstitutionExpenses/GetTotalAmount";
    public static final String UploadOperatingExpensesImg = API + "TInstitutionExpenses/UploadImg";

    // ---------- daily flow, area usage ----------
    public static final String AddDaliyFlow = API + "TInstitutionDailyFlow/AddBlockHeat";
    /**
     * AddDaliyFlow resolves to AddBlockHeat and ListBlockHeatCommit to ListBlockHeat, both under
     * TInstitutionDailyFlow/.
     */
    public static final String ListBlockHeatCommit = API + "TInstitutionDailyFlow/ListBlockHeat";
    /**
     * AddDailyStatistics points to TInstitutionDailyFlow/AddStatistics and is not part of the
     * TStatistics controller below.
     */
    public static final String AddDailyStatistics = API + "TInstitutionDailyFlow/AddStatistics";
    public static final String UploadDailyflowImg = API + "TInstitutionDailyFlow/UploadImg";

    // ---------- convenience and medical services ----------
    public static final String AddInfo = API + "TConvenienceService/Add";
    /**
     * Convenience and medical services match action for action (Add, Edit, GetDetail, List,
     * UploadImg and UploadSignature); the medical constants carry a Medical prefix, except
     * UploadDoctorSignature.
     */
    public static final String EditInfo = API + "TConvenienceService/Edit";
    public static final String ConvenienceDetail = API + "TConvenienceService/GetDetail";
    public static final String ConvenienceServiceList = API + "TConvenienceService/List";
    /**
     * Despite their general names, UploadImage and UploadSignature point only to
     * TConvenienceService/.
     */
    public static final String UploadImage = API + "TConvenienceService/UploadImg";
    public static final String UploadSignature = API + "TConvenienceService/UploadSignature";
    public static final String MedicalAddInfo = API + "TMedicalService/Add";
    public static final String MedicalEditInfo = API + "TMedicalService/Edit";
    public static final String MedicalDetail = API + "TMedicalService/GetDetail";
    public static final String MedicalServicesList = API + "TMedicalService/List";
    public static final String MedicalUploadImage = API + "TMedicalService/UploadImg";
    public static final String UploadDoctorSignature = API + "TMedicalService/UploadSignature";

    // ---------- home-visit service ----------
    public static final String GetListServerObj = API + "THomeService/ListTargetUser";
    /**
     * A home visit begins with AddStartServer (THomeService/Start) and ends with AddServiceInfoNew
     * (THomeService/Finish); the names do not match the actions.
     */
    public static final String GetOneDayServerData = API + "THomeService/GetOneDayData";
    /**
     * The long constant name does not appear in the path, which is THomeService/GetInService.
     */
    public static final String GetByUserIdAndOperIdAndTime = API + "THomeService/GetInService";
    public static final String AddStartServer = API + "THomeService/Start";
    public static final String AddServiceInfoNew = API + "THomeService/Finish";
    public static final String DeleteServiceById = API + "THomeService/Delete";
    public static final String GetServiceContentList = API + "THomeService/ListContent";
    public static final String UpLoadServicImg = API + "THomeService/UploadImg";
    public static final String GetServiceFormList = API + "THomeService/ListForm";
    /**
     * ListTargetUserService and ListTargetUserByStartTime resolve to ListByTargetUser and
     * ListByStartTime, while GetListServerObj above is ListTargetUser.
     */
    public static final String ListTargetUserService = API + "THomeService/ListByTargetUser";
    public static final String ListTargetUserByStartTime = API + "THomeService/ListByStartTime";
    /**
     * GetInfoById is the home-visit detail, THomeService/GetDetail, not a general lookup.
     */
    public static final String GetInfoById = API + "THomeService/GetDetail";

    // ---------- measurements ----------
    public static final String AddMeasureRecord = API + "TMeasureRecord/Add";
    /**
     * Measurement records use TMeasureRecord/ for add, list, detail and image upload, plus two
     * chart actions.
     */
    public static final String GetMeasureRecordList = API + "TMeasureRecord/List";
    public static final String GetMeasureRecordDetail = API + "TMeasureRecord/GetDetail";
    public static final String UploadMeasureImg = API + "TMeasureRecord/UploadImg";
    /**
     * The two chart constants start with a lowercase letter but are ordinary address strings like
     * the rest.
     */
    public static final String getMeasureDataChart = API + "TMeasureRecord/GetDataChart";
    public static final String getMeasureBpDataChart = API + "TMeasureRecord/GetBpDataChart";

    // ---------- moments ----------
    public static final String LISTBYCONTENT = API + "TUserMoment/ListByContent";

    // ---------- statistics ----------
    public static final String GetBusinessStatistics = API + "TStatistics/GetBusiness";
    /**
     * Business and street statistics come in ten parallel pairs, each differing only in the word
     * Business or Street, as in GetBusinessOldEntry and GetStreetOldEntry.
     */
    public static final String GetStreetStatistics = API + "TStatistics/GetStreet";
    public static final String GetBusinessOldEntryStatistics = API + "TStatistics/GetBusinessOldEntry";
    public static final String GetBusinessOldReturnStatistics = API + "TStatistics/GetBusinessOldReturn";
    public static final String GetBusinessOldGoOutStatistics = API + "TStatistics/GetBusinessOldGoOut";
    public static final String GetBusinessRelationsLeaveStatistics = API + "TStatistics/GetBusinessRelationsLeave";
    public static final String GetBusinessIntelligentDeviceStatistics = API + "TStatistics/GetBusinessIntelligentDevice";
    /**
     * The constant names say Temporart but the paths say TemporaryVisit, so match server routes by
     * path.
     */
    public static final String GetBusinessTemporartVisitStatistics = API + "TStatistics/GetBusinessTemporaryVisit";
    public static final String GetBusinessRelativesVisitStatistics = API + "TStatistics/GetBusinessRelativesVisit";
    public static final String GetBusinessOldHealthStatistics = API + "TStatistics/GetBusinessOldHealth";
    public static final String GetBusinessInstitutionsBedsStatistics = API + "TStatistics/GetBusinessInstitutionsBeds";
    public static final String GetStreetOldEntryStatistics = API + "TStatistics/GetStreetOldEntry";
    public static final String GetStreetOldReturnStatistics = API + "TStatistics/GetStreetOldReturn";
    public static final String GetStreetOldGoOutStatistics = API + "TStatistics/GetStreetOldGoOut";
    public static final String GetStreetRelationsLeaveStatistics = API + "TStatistics/GetStreetRelationsLeave";
    public static final String GetStreetIntelligentDeviceStatistics = API + "TStatistics/GetStreetIntelligentDevice";
    public static final String GetStreetTemporartVisitStatistics = API + "TStatistics/GetStreetTemporaryVisit";
    public static final String GetStreetRelativesVisitStatistics = API + "TStatistics/GetStreetRelativesVisit";
    public static final String GetStreetOldHealthStatistics = API + "TStatistics/GetStreetOldHealth";
    public static final String GetStreetInstitutionsBedsStatistics = API + "TStatistics/GetStreetInstitutionsBeds";
    /**
     * Of the five station statistics constants, three are named GetStatio as written, so a search
     * for GetStation finds only the first two.
     */
    public static final String GetStationStatisticsTime = API + "TStatistics/GetStationTime";
    public static final String GetStationStatisticsCount = API + "TStatistics/GetStationCount";
    public static final String GetStatioStatisticChart = API + "TStatistics/GetStationChart";
    public static final String GetStatioStatisticsDetail = API + "TStatistics/GetStationDetail";
    /**
     * Resolves to TStatistics/GetStationStreetDetail and is the last address in this class.
     */
    public static final String GetStatioStatisticsStreetDetail = API + "TStatistics/GetStationStreetDetail";
}
