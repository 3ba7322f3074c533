#!/usr/bin/env bash
# The SmartRefreshLayout 2.x AARs on Maven Central (io.github.scwang90:refresh-*) are compiled against
# the old support library; Gradle's Jetifier would map them to AndroidX. This does the same for their
# classes: rewrites the support-library names (src/build/jetify.rules, jarjar) and lays the result over
# what android-res.sh extracted to TARGET/aar-classes/main. Run after android-res.sh.
#
#   jetify.sh BASEDIR TARGET_DIR
set -euo pipefail
basedir=$1
target=$2
tools=$target/kae/tools
for d in "$target"/aars/main/refresh-*; do
  j=$d/classes.jar
  [ -f "$j" ] || continue
  out=$d/classes-androidx.jar
  java -cp "$tools/*" com.eed3si9n.jarjar.Main process "$basedir/src/build/jetify.rules" "$j" "$out"
  unzip -qo "$out" -d "$target/aar-classes/main"
done
