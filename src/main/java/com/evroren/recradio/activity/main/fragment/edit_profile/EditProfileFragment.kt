package com.evroren.recradio.activity.main.fragment.edit_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.evroren.recradio.R
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The profile of the logged-in user: name, last name and e-mail, which "edit" unlocks and "save"
 * sends to the server, and the log-out. With editing set, the fields start unlocked.
 */
class EditProfileFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var fields: List<EditText>
    private lateinit var edit: View
    private lateinit var save: View
    private lateinit var cancel: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        val name = view.findViewById<EditText>(R.id.name)
        val lastName = view.findViewById<EditText>(R.id.last_name)
        val email = view.findViewById<EditText>(R.id.email)
        fields = listOf(name, lastName, email)
        edit = view.findViewById(R.id.edit)
        save = view.findViewById(R.id.save)
        cancel = view.findViewById(R.id.cancel)
        showUser()
        setEditing(requireArguments().getBoolean(EXTRA_EDITING))
        edit.setOnClickListener { setEditing(true) }
        cancel.setOnClickListener {
            showUser()
            setEditing(false)
        }
        save.setOnClickListener {
            disposables.add(RetrofitAuthDataSource.getInstance()
                    .updateProfile(name.text.toString(), lastName.text.toString(), email.text.toString(), null, null, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        response.updateProfileResult?.user?.let { SessionService.updateUser(it) }
                        setEditing(false)
                    }, {
                        Timber.e(it)
                        view.findViewById<EditText>(R.id.email).error = getString(R.string.update_errors)
                    }))
        }
        view.findViewById<View>(R.id.log_out).setOnClickListener {
            SessionService.logOut()
            requireActivity().onBackPressed()
        }
        view.findViewById<View>(R.id.header_back).setOnClickListener { requireActivity().onBackPressed() }
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showUser() {
        val user = SessionService.session?.user
        fields[0].setText(user?.firstname)
        fields[1].setText(user?.lastname)
        fields[2].setText(user?.email)
    }

    private fun setEditing(editing: Boolean) {
        fields.forEach { it.isEnabled = editing }
        edit.visibility = if (editing) View.GONE else View.VISIBLE
        save.visibility = if (editing) View.VISIBLE else View.GONE
        cancel.visibility = if (editing) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_EDITING = "editing"

        @JvmStatic
        fun newInstance(editing: Boolean): EditProfileFragment {
            return EditProfileFragment().apply { arguments = Bundle().apply { putBoolean(EXTRA_EDITING, editing) } }
        }
    }
}
