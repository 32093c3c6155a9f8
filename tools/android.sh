#!/usr/bin/env bash
# Android build steps that Maven cannot do; run by maven-antrun-plugin from a module directory.
#   android.sh classes LIST DEST  unzip classes.jar (+ libs/*.jar) of every AAR in LIST (a
#                                 maven-dependency-plugin build-classpath file) into DEST
#   android.sh res                app module: ../src/main/res + every AAR's res -> target/android/app.ap_
#                                 (aapt2 link against API-29 framework-res), ids pinned to the
#                                 given R.java (--stable-ids), library R classes -> target/classes
set -euo pipefail
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# AARs whose res are left out of the link (their classes and R class stay): the old support
# library's res clash with material's (e.g. attr/tabMode has a conflicting value)
RES_SKIP=${RES_SKIP:-*/com/android/support/*}
if command -v unzip > /dev/null; then x() { unzip -qo "$1" -d "$2"; }
else x() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }; fi   # jar: slower (one JVM per archive)

classes() { # LIST DEST
  local list=$1 dest=$2 a j t
  [ -f "$dest/.aars" ] && cmp -s "$list" "$dest/.aars" && return 0        # same AARs as last time
  mkdir -p "$dest"; t=$(mktemp -d)
  for a in $(tr ':' ' ' < "$list"); do
    rm -rf "${t:?}"/*; x "$a" "$t"
    for j in "$t"/classes.jar "$t"/libs/*.jar; do [ -f "$j" ] && x "$j" "$dest"; done
  done
  rm -rf "$t" "$dest/META-INF/MANIFEST.MF"; cp "$list" "$dest/.aars"
}

res() {
  local T=target W=target/android MANIFEST=../src/main/AndroidManifest.xml RES=../src/main/res ASSETS=../src/main/assets SRC=../src/main/java
  local APP_PKG GIVEN_R a d i n PKGS BAD
  APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
  APP_DIR=$SRC/$(echo "$APP_PKG" | tr . /)
  GIVEN_R=$(find "$APP_DIR" -maxdepth 1 -name R.java)  # the app's R class that the sources ship, with its ids
  classes $W/aars-test.txt $T/test-classes            # e.g. androidx.test:monitor, which Robolectric needs
  # kotlinc never deletes the classes of sources that left the build: a changed build-exclude.txt
  # starts target/classes afresh (library R classes included)
  if [ ! -f $W/excluded ] || ! cmp -s build-exclude.txt $W/excluded; then
    rm -rf $T/classes $W/done; mkdir -p $W; cp build-exclude.txt $W/excluded
  fi
  # up to date? (same AARs, nothing newer than the last link)
  if [ -f $W/done ] && cmp -s $W/aars.txt $W/done \
     && [ -z "$(find "$MANIFEST" "$RES" "$ASSETS" $GIVEN_R "$0" build-exclude.txt -newer $W/done -print -quit 2> /dev/null)" ]; then
    return 0
  fi
  rm -rf $W/aar $W/flat $W/gen; mkdir -p $W/aar $W/flat $W/gen $T/classes
  # unpack the AARs; list order = Maven's class path order (a library before its dependencies)
  LIBS=(); n=0
  for a in $(tr ':' ' ' < $W/aars.txt); do
    d=$W/aar/$(printf %02d $n)-$(basename "$a" .aar); n=$((n + 1)); x "$a" "$d"; LIBS+=("$d")
    case $a in $RES_SKIP) rm -rf "$d/res" ;; esac
  done
  # compile; overlays go lowest priority first, so: dependencies first, the app last
  OVERLAYS=()
  for ((i = ${#LIBS[@]} - 1; i >= 0; i--)); do
    d=${LIBS[i]}
    [ -d "$d/res" ] || continue
    "$AAPT2" compile --dir "$d/res" -o "$W/flat/$(basename "$d").zip"
    OVERLAYS+=(-R "$W/flat/$(basename "$d").zip")
  done
  "$AAPT2" compile --dir "$RES" -o $W/flat/app.zip
  OVERLAYS+=(-R $W/flat/app.zip)
  # an R class for each library that had one (non-empty R.txt)
  # (and for the library packages in the tree that use their own R: ru/telvetro, the ad SDK)
  PKGS=$( (for d in "${LIBS[@]}"; do [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done
          echo ru.telvetro.sdk) | sort -u | paste -sd: -)
  link() { "$AAPT2" link -I "$FW" --manifest "$MANIFEST" -A "$ASSETS" "${OVERLAYS[@]}" --auto-add-overlay "$@"; }

  # pass 1 gives the real resource names (R.java turns "Theme.AppCompat" into Theme_AppCompat);
  # the given R.java's ids become aapt2 --stable-ids lines for the resources that exist
  link -o $W/unpinned.ap_ --emit-ids $W/ids-unpinned.txt
  : > $W/stable-ids.txt
  if [ -n "$GIVEN_R" ]; then
    awk -v pkg="$APP_PKG" -v ids=$W/ids-unpinned.txt '
      FILENAME != ids {   # a given R.java: "class anim {" ... "int fade_in = 2130772005;"
        if (match($0, /static final class [a-z]+/)) { split(substr($0, RSTART, RLENGTH), w, " "); t = w[4] }
        if (t != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/)) {
          s = substr($0, RSTART + 4, RLENGTH - 4); gsub(/ /, "", s); split(s, kv, "=")
          v = kv[2]; if (v !~ /^0x/) v = sprintf("0x%08x", v + 0)
          id[t "/" kv[1]] = v
        }
        next
      }
      {             # ids-unpinned.txt: "pkg:type/real.name = 0x7f..."
        split($1, a, ":"); split(a[2], b, "/"); k = b[1] "/" b[2]; gsub(/[.:-]/, "_", k)
        if (k in id) print pkg ":" b[1] "/" b[2] " = " id[k]
      }' $GIVEN_R $W/ids-unpinned.txt | sort -u > $W/stable-ids.txt
  fi
  # pass 2: the real one
  link -o $W/app.ap_ --stable-ids $W/stable-ids.txt --emit-ids $W/ids.txt \
       --java $W/gen --non-final-ids ${PKGS:+--extra-packages "$PKGS"}
  BAD=$(grep -Fxv -f $W/ids.txt $W/stable-ids.txt || true)
  if [ -n "$BAD" ]; then echo "aapt2 did not keep these ids of" $GIVEN_R: >&2; echo "$BAD" >&2; exit 1; fi
  echo "android.sh: $(wc -l < $W/ids.txt) resources, $(wc -l < $W/stable-ids.txt) ids pinned to" $GIVEN_R
  # library R classes; any R.java that the sources ship (the app's) is not compiled from aapt2's output
  find $W/gen -name R.java | while read -r f; do [ -f "$SRC/${f#$W/gen/}" ] || echo "$f"; done > $W/r-files.txt
  if [ -s $W/r-files.txt ]; then "${JAVA_HOME:+$JAVA_HOME/bin/}javac" --release "${JAVA_RELEASE:-17}" -nowarn -implicit:none -d $T/classes @$W/r-files.txt; fi
  cp $W/aars.txt $W/done
}

"$@"
