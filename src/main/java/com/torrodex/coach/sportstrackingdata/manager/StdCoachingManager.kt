package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.api.StdReferentialApi
import com.torrodex.coach.sportstrackingdata.api.StdUserApi
import com.torrodex.coach.sportstrackingdata.appendErrorHandling
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.program.ProgramPreferences
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.program.StdProgram
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.program.StdProgramPost
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.ranking.StdCoachingRanking
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSession
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSessionPost
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdUserSessionType
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.param.CoachingRankingFilter
import com.torrodex.coach.sportstrackingdata.manager.param.FilterOrder
import com.torrodex.coach.sportstrackingdata.manager.param.ProgramFilter
import com.torrodex.coach.sportstrackingdata.manager.param.SessionFilter
import com.torrodex.coach.sportstrackingdata.manager.param.StdProgramSession
import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime

/**
 * Provide helper function to access Standardized Data Coaching Endpoints
 */
class StdCoachingManager internal constructor(
        private val logger: InternalLogger,
        private val stdReferentialApi: StdReferentialApi,
        internal val stdUserApi: StdUserApi,
        private val userIdRetriever: UserIdRetriever
) {

    /**
     * Creation of a CoachingProgram
     * The program sessions are sent along with the Program
     *
     * Coaching Program exposes informations relative to recurring series of workout sessions. It
     * provides a reference to the model of the program across partners and DCM services,
     * along with a list of linked workout sessions.
     *
     * @param dcmModelId Id of the program model
     * @param programSessions Sessions of the program, containing date, status and type of each session
     * @param current Program is current or finish
     *
     * @param language Language of the program
     * @param preferences Preferences that can be associated to a program
     * @param provider Source of the program
     * @param status CoachingStatus of the program
     * @param endedAt Program Ended date
     * @return Coaching Program
     */
    fun createProgram(
            dcmModelId: String,
            programSessions: List<StdProgramSession>,
            current: Boolean,
            language: String? = null,
            preferences: ProgramPreferences? = null,
            provider: StdProviderType = StdProviderType.DCM,
            status: StdCoachingStatus? = null,
            endedAt: DateTime? = null
    ): Single<StdProgram> = userIdRetriever
            .userId("createProgram()").flatMap { userId ->
                val sessions = programSessions.map { ps ->
                    ps.toStdSessionPost(userId)
                }
                // The user id resolved above is set both on the program and on each of its
                // sessions, so all of them belong to the same user. The program and its sessions
                // go out in a single request.
                val program = StdProgramPost(dcmModelId, userId, sessions, current, language, preferences, provider, status, endedAt)
                // This call runs only once the user id has been resolved. If that lookup fails,
                // the failure passes through the chain and no program request is sent.
                stdUserApi.createProgram(program)
            }.appendErrorHandling(logger)

    /**
     * Creates a CoachingSession for the current user
     *
     * Association of programs with training sessions managed by DCM services. A coaching session
     * contains attributes specific to the users's training status, such as the user to whom it is
     * assigned, the related objective and a log of when it was started or ended.
     *
     * @param dcmModelId Id of the session model
     * @param stdProgramId Program linked to this Session
     * @param position Position of this session inside the program
     * @param sessionType Type of the session
     * @param provider Provider of the session
     * @param status Status of the session
     * @param completeDate Completed date of the session
     * @param scheduledDate Scheduled date of the session
     */
    fun createSession(
            dcmModelId: String,
            stdProgramId: String? = null,
            position: Int? = null,
            sessionType: StdUserSessionType? = null,
            provider: StdProviderType = StdProviderType.DCM,
            status: StdCoachingStatus? = null,
            completeDate: DateTime? = null,
            scheduledDate: DateTime? = null
    ): Single<StdSession> = userIdRetriever
            .userId("createSession()")
            .flatMap { userId ->
                val session = StdSessionPost(null, dcmModelId, stdProgramId, userId, position, sessionType, provider, status, completeDate, scheduledDate)
                // Like program creation, this waits for the user id. The session post id is null,
                // leaving the id to the service, and the session is attached to the resolved user.
                stdUserApi.createUserSession(session)
            }.appendErrorHandling(logger)

    /**
     * Deletes a program
     * @param userProgramId Program ID
     */
    fun deleteProgram(userProgramId: String) =
            stdUserApi.deleteProgram(userProgramId).appendErrorHandling(logger)

    /**
     * Deletes a session
     * @param userSessionId Session ID
     */
    fun deleteSession(userSessionId: String) = stdUserApi
            .deleteUserSession(userSessionId).appendErrorHandling(logger)

    /**
     * Flag a program as ended
     *
     * @param programToken Program Id to end
     * @param status Status to apply to the program
     * @param programSessions Session to update
     * @return Program
     */
    fun endProgram(
            programToken: String,
            status: StdCoachingStatus,
            programSessions: List<StdProgramSession>? = null
    ): Single<StdProgram> {
        // Sessions are converted only when a list is given. A null list leaves sessions null in
        // the post, so ending a program without sessions sends no session data. An empty list
        // sends an empty one. No user id is attached, as the program token alone identifies the
        // target.
        val programSession = programSessions?.map { ps -> ps.toStdSessionPost(null) }
        // The end date is taken from the local clock at call time, and current is forced to false.
        // An ended program therefore never stays flagged as current, whatever its previous state.
        val program = StdProgramPost(
                endedAt = DateTime.now(),
                status = status,
                current = false,
                sessions = programSession)
        return stdUserApi.endProgram(programToken, program).appendErrorHandling(logger)
    }

    /**
     * Get Coaching Ranking by id
     * @param rankingId the id of the ranking to get
     */
    fun getCoachingRanking(rankingId: Int): Single<StdCoachingRanking> =
            stdReferentialApi.getCoachingRanking(rankingId).appendErrorHandling(logger)

    /**
     * Request to obtain a paginated result set of program rankings
     * @param page the page to get
     * @param filter Filters parameters for CoachingRanking
     *
     * @return list of STD Coaching rankings
     */
    fun getCoachingRankings(
            page: Int,
            filter: CoachingRankingFilter? = null
    ): Single<StdResponse<StdCoachingRanking>> = stdReferentialApi.getCoachingRankings(
            page,
            filter?.sportsList,
            filter?.typesList,
            filter?.modelList,
            filter?.providersList).map { res ->
        res.toStdResponse()
    }.appendErrorHandling(logger)

    /**
     * Get the current programs of the current user, taken from the first page of programs
     * sorted by current first
     * @return the current programs, if any
     */
    fun getMostRecentPrograms(): Single<List<StdProgram>> {
        // Sorting by current in descending order puts current programs ahead of finished ones.
        // Only the first page is read, so current programs beyond that page are not returned.
        val sort = ProgramFilter.builder {
            sortCurrent(FilterOrder.DESCENDING)
        }
        // Finished programs on the first page are dropped. The result is empty when the user has
        // no current program on that page.
        return getPrograms(1, sort).map { p ->
            p.items.filter { program -> program.current }
        }
    }

    /**
     * Get program by Id
     * @param userProgramId Program Id to retrieve
     */
    fun getProgram(userProgramId: String) = stdUserApi
            .getProgram(userProgramId)
            .appendErrorHandling(logger)

    /**
     * Get all programs for the current user
     * @param page Get the page
     * @param filter Filter parameters for programs get
     * @return A page of programs
     */
    fun getPrograms(page: Int, filter: ProgramFilter? = null): Single<StdResponse<StdProgram>> =
            stdUserApi.getProgramHistory(page, filter?.statusList, filter?.queryMap ?: emptyMap())
                    .map { res -> res.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Get Session by Id
     *
     * @param userSessionId Session id
     * @return the requested Session
     */
    fun getSession(userSessionId: String) = stdUserApi.getUserSession(userSessionId)
            .appendErrorHandling(logger)

    /**
     * Get the session history of the current user
     *
     * @param page specific page result
     * @param filter Filter parameters for session get
     * @return list of STD Sessions
     */
    fun getSessions(page: Int, filter: SessionFilter? = null): Single<StdResponse<StdSession>> =
            stdUserApi.getUserSessions(
                    page,
                    filter?.usersList,
                    filter?.modelList,
                    filter?.programsList,
                    filter?.queryMap ?: emptyMap()
            ).map { res ->
                res.toStdResponse()
            }.appendErrorHandling(logger)

    /**
     * Starts a new Program
     *
     * A coaching program contains attributes specifying the unique session model it's based on, the program creation and end date.
     *
     * @param programModelId the session model the program is based on
     * @param programSessions program session list to add to the program
     * @param language Program language
     * @param preferences Program preferences
     * @param status Status to apply
     */
    fun startProgram(
            programModelId: String,
            programSessions: List<StdProgramSession>,
            language: String,
            preferences: ProgramPreferences,
            status: StdCoachingStatus = StdCoachingStatus.PENDING
    ): Single<StdProgram> = createProgram(programModelId, programSessions, true, language, preferences, status = status)

    /**
     * Updates an existing Program
     *
     * @param stdProgramId program Id
     * @param dcmModelId Id of the program model
     * @param programSessions program session list to add to the program
     * @param current the program is the current one
     * @param language program language
     * @param preferences the user's preferences for this program
     * @param provider the provider of the program
     * @param status the status of the program
     * @param endedAt the end date of the program
     */
    fun updateProgram(
            stdProgramId: String,
            dcmModelId: String? = null,
            programSessions: List<StdProgramSession>? = null,
            current: Boolean? = null,
            language: String? = null,
            preferences: ProgramPreferences? = null,
            provider: StdProviderType? = null,
            status: StdCoachingStatus? = null,
            endedAt: DateTime? = null
    ): Single<StdProgram> {
        // Every argument defaults to null, so only the fields the caller sets are filled in the
        // post. The user id is never part of an update, neither on the program nor on its
        // sessions.
        val sessions = programSessions?.map { ps -> ps.toStdSessionPost(null) }
        val program = StdProgramPost(
                modelId = dcmModelId,
                sessions = sessions,
                current = current,
                language = language,
                preferences = preferences,
                provider = provider,
                status = status,
                endedAt = endedAt)
        return stdUserApi.updateProgram(stdProgramId, program).appendErrorHandling(logger)
    }

    /**
     * Update an existing session
     *
     * @param stdSessionId id of the session to update
     * @param dcmModelId Id of the session model
     * @param stdProgramId Program linked to this Session
     * @param position Position of this session inside the program
     * @param sessionType Type of the session
     * @param provider Provider of the session
     * @param status Status of the session
     * @param completeDate Completed date of the session
     * @param scheduledDate Scheduled date of the session
     * @return an updated Session
     */
    fun updateSession(
            stdSessionId: String,
            dcmModelId: String? = null,
            stdProgramId: String? = null,
            position: Int? = null,
            sessionType: StdUserSessionType? = null,
            provider: StdProviderType? = null,
            status: StdCoachingStatus? = null,
            completeDate: DateTime? = null,
            scheduledDate: DateTime? = null
    ): Single<StdSession> {
        // The post id and user id are always null here; the target session is chosen only by
        // stdSessionId. Fields left at their null default are passed through as null.
        val session = StdSessionPost(null, dcmModelId, stdProgramId, null, position, sessionType, provider, status, completeDate, scheduledDate)
        return stdUserApi.updateUserSession(stdSessionId, session).appendErrorHandling(logger)
    }

    /**
     * Every program session is sent as a PROGRAM_SESSION with provider DCM, whatever the caller's
     * session held. Only the id, model, position, status and dates come from the
     * StdProgramSession. The userId is passed in rather than looked up here. Creation supplies the
     * resolved user, while update and end pass null and leave the user unset on each session.
     */
    private fun StdProgramSession.toStdSessionPost(userId: String?) = StdSessionPost(
            id = sessionStdId,
            modelId = sessionDcmId,
            userId = userId,
            position = position,
            type = StdUserSessionType.PROGRAM_SESSION,
            provider = StdProviderType.DCM,
            status = status,
            completeDate = completeDate,
            scheduledDate = scheduledDate
    )

    companion object {
        /*
         * Mapping steps of the adapters in the adapters package (and of the merged wifi callbacks):
         * each applies the mapping it is given to the value flowing through the pipeline.
         */
        @JvmStatic
        fun applyCreateSession(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun invokeCreateProgram(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun invokeGetCoachingRankings(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapCoachingResult(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
