/*
 * Converts the network vision-profile models into domain models, mostly replacing a missing field
 * or object with the matching DEFAULT, 0.0 or an empty string instead of passing null on. The two
 * response mappers wrap results in Success, and their Throwable counterparts turn an unauthorized
 * HTTP error into ExpiredToken. Conversion runs down the tree, from profile to exam or
 * prescription, then refraction data, then each eye, then AcuityUnit. Server date strings go
 * through fromServerFormatToDateTime, falling back to the owning type's DEFAULT date.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiAcuity
import cn.dravotro.opti.android.data.model.ApiAcuityUnit
import cn.dravotro.opti.android.data.model.ApiAutoRefractionData
import cn.dravotro.opti.android.data.model.ApiAutoRefractionEye
import cn.dravotro.opti.android.data.model.ApiExamResults
import cn.dravotro.opti.android.data.model.ApiEyeExam
import cn.dravotro.opti.android.data.model.ApiLenses
import cn.dravotro.opti.android.data.model.ApiPrescription
import cn.dravotro.opti.android.data.model.ApiRefractionData
import cn.dravotro.opti.android.data.model.ApiRefractionEye
import cn.dravotro.opti.android.data.model.ApiUser
import cn.dravotro.opti.android.data.model.ApiVisionProfileExtendedResponse
import cn.dravotro.opti.android.data.model.ApiVisionProfileResponse
import cn.dravotro.opti.android.data.model.ApiVisualAcuity
import cn.dravotro.opti.android.domain.model.Acuity
import cn.dravotro.opti.android.domain.model.AcuityUnit
import cn.dravotro.opti.android.domain.model.AutoRefractionData
import cn.dravotro.opti.android.domain.model.AutoRefractionEye
import cn.dravotro.opti.android.domain.model.ExamResults
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfile
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfileResponse
import cn.dravotro.opti.android.domain.model.EyeExam
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.Lenses
import cn.dravotro.opti.android.domain.model.Prescription
import cn.dravotro.opti.android.domain.model.RecommendationPrescription
import cn.dravotro.opti.android.domain.model.RefractionData
import cn.dravotro.opti.android.domain.model.RefractionEye
import cn.dravotro.opti.android.domain.model.VisionProfile
import cn.dravotro.opti.android.domain.model.VisionProfileResponse
import cn.dravotro.opti.android.domain.model.VisionProfileUser
import cn.dravotro.opti.android.domain.model.VisualAcuity
import cn.dravotro.opti.android.domain.model.WaveFront
import cn.dravotro.opti.android.util.fromServerFormatToDateTime

/*****  RECOMMENDATIONS MAPPERS *****/

fun ApiVisionProfileResponse.toVisionProfileResponse(): VisionProfileResponse =
    VisionProfileResponse.Success(
        VisionProfile(
            examResults = examResults?.toExamResults() ?: ExamResults.DEFAULT,
            recommendedLens = usersRecommendedLens?.toRecommendationsLens() ?: Lens.DEFAULT
        )
    )

/**
 * Only an error accepted by isHttpUnauthorized becomes ExpiredToken; any other throwable is
 * rethrown, so for those this call never returns and the caller's own error handling still sees
 * the original exception.
 */
fun Throwable.toVisionProfileResponse(): VisionProfileResponse =
    when {
        this.isHttpUnauthorized() -> VisionProfileResponse.ExpiredToken
        else -> throw this
    }

/**
 * Always yields Success; the failure side comes only from
 * Throwable.toExtendedVisionProfileResponse.
 */
fun ApiVisionProfileExtendedResponse.toExtendedVisionProfileResponse(): ExtendedVisionProfileResponse =
    ExtendedVisionProfileResponse.Success(toExtendedVisionProfile())

/**
 * Arguments are positional, so their order must stay user, exam, prescription, lenses to match the
 * ExtendedVisionProfile constructor; each mapper accepts a null property and returns its own
 * DEFAULT.
 */
fun ApiVisionProfileExtendedResponse.toExtendedVisionProfile() = ExtendedVisionProfile(
    user.toUser(),
    eyeExam.toEyeExam(),
    prescription.toPrescription(),
    lenses.toLenses()
)

fun Throwable.toExtendedVisionProfileResponse(): ExtendedVisionProfileResponse =
    when {
        this.isHttpUnauthorized() -> ExtendedVisionProfileResponse.ExpiredToken
        else -> throw this
    }

/**
 * Both refractionsData and prescriptionsData go through the same RefractionData mapper, so a null
 * in either becomes RefractionData.DEFAULT independently of the other.
 */
private fun ApiExamResults.toExamResults(): ExamResults =
    ExamResults(
        date = date?.fromServerFormatToDateTime() ?: ExamResults.DEFAULT.date,
        optometristName = optometristName ?: ExamResults.DEFAULT.optometristName,
        visualAcuity = visualAcuity?.toVisualAcuity() ?: VisualAcuity.DEFAULT,
        refractionData = refractionsData.toRefractionData(),
        prescriptionData = prescriptionsData.toRefractionData()
    )

private fun ApiVisualAcuity.toVisualAcuity(): VisualAcuity =
    VisualAcuity(
        left.toAcuity(), right.toAcuity(), both.toAcuity()
    )

/**
 * A null ApiAcuity gives Acuity.DEFAULT, while a present one with null current or suggested still
 * builds an Acuity whose missing side is AcuityUnit.DEFAULT.
 */
private fun ApiAcuity?.toAcuity(): Acuity =
    this?.run {
        Acuity(
            current = current.toAcuityUnit(),
            suggested = suggested.toAcuityUnit()
        )
    } ?: Acuity.DEFAULT

/**
 * Defaults apply per field: an object with number 1.25 and a null unit gives AcuityUnit(1.25,
 * empty unit), whereas a null object gives AcuityUnit.DEFAULT as a whole.
 */
fun ApiAcuityUnit?.toAcuityUnit(): AcuityUnit =
    this?.run {
        AcuityUnit(
            number = number ?: 0.0,
            unit = unit ?: ""
        )
    } ?: AcuityUnit.DEFAULT

/**
 * Public because exam results, eye exams and prescriptions all reuse it for their refraction and
 * prescription data.
 */
fun ApiRefractionData?.toRefractionData(): RefractionData =
    this?.run {
        RefractionData(
            left = left.toRefractionEye(),
            right = right.toRefractionEye(),
            bothVisualAcuity = bothVisualAcuity.toAcuityUnit()
        )
    } ?: RefractionData.DEFAULT

/**
 * Every one of the five eye measurements, axis and pupillary distance included, is held as an
 * AcuityUnit and defaults field by field.
 */
private fun ApiRefractionEye?.toRefractionEye(): RefractionEye =
    this?.run {
        RefractionEye(
            sphere = sphere.toAcuityUnit(),
            cylinder = cylinder.toAcuityUnit(),
            axis = axis.toAcuityUnit(),
            pupillaryDistance = pupillaryDistance.toAcuityUnit(),
            visualAcuity = visualAcuity.toAcuityUnit()
        )
    } ?: RefractionEye.DEFAULT

/**
 * Id and name are copied unchanged, so whatever nullability they have on ApiUser carries over;
 * only gender is converted, through parseGender.
 */
fun ApiUser?.toUser(): VisionProfileUser =
    this?.run {
        VisionProfileUser(
            id = id, name = name, gender = parseGender(gender)
        )
    } ?: VisionProfileUser.DEFAULT

/**
 * A missing key message becomes an empty string rather than falling back to EyeExam.DEFAULT.
 */
fun ApiEyeExam?.toEyeExam(): EyeExam =
    this?.run {
        EyeExam(
            date = date?.fromServerFormatToDateTime() ?: EyeExam.DEFAULT.date,
            keyMessage = keyMessage ?: "",
            refractionData = refractionData.toRefractionData(),
            autoRefractionData = autoRefractionData.toAutorefractionData()
        )
    } ?: EyeExam.DEFAULT

fun ApiAutoRefractionData?.toAutorefractionData(): AutoRefractionData =
    this?.run {
        AutoRefractionData(
            left.toAutoRefractionEye(),
            right.toAutoRefractionEye()
        )
    } ?: AutoRefractionData.DEFAULT

/**
 * noCorrection and loaCorrection are passed through unchanged; only the wave front and aperture
 * are converted.
 */
fun ApiAutoRefractionEye?.toAutoRefractionEye(): AutoRefractionEye =
    this?.run {
        AutoRefractionEye(
            noCorrection = noCorrection,
            loaCorrection = loaCorrection,
            waveFront = waveFront.parseWaveFront(),
            analysisAperture = analysisAperture.toAcuityUnit(),
        )
    } ?: AutoRefractionEye.DEFAULT

// Null or unrecognised names map to UNKNOWN
fun String?.parseWaveFront(): WaveFront {
    // Shared result for both the null case and the failed lookup.
    val error = WaveFront.UNKNOWN
    return try {
        // Enum valueOf matches names exactly, so the input is uppercased first; for example "abc"
        // is looked up as "ABC".
        this?.let { WaveFront.valueOf(it.uppercase()) } ?: error
    } catch (e: IllegalArgumentException) {
        error
    }
}

/**
 * A missing expiration date falls back to Prescription.DEFAULT's date, and null prescription data
 * becomes RefractionData.DEFAULT.
 */
fun ApiPrescription?.toPrescription(): Prescription =
    this?.run {
        Prescription(
            keyMessage = keyMessage ?: "",
            expirationDate = expirationDate?.fromServerFormatToDateTime()
                ?: Prescription.DEFAULT.expirationDate,
            prescriptionData = prescriptionData.toRefractionData()
        )
    } ?: Prescription.DEFAULT

/**
 * Lenses has no slot for keyMessage, so only the options are kept, as its default lenses.
 */
fun ApiLenses?.toLenses(): Lenses =
    Lenses(
        noLens = Lens.DEFAULT,
        defaultLenses = this?.options?.map { it.toRecommendationsLens() } ?: emptyList(),
        prescription = RecommendationPrescription.DEFAULT
    )
