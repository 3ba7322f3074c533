#!/usr/bin/env bash
# Some served AARs are compiled against the old support library (SmartRefreshLayout 2.x from
# io.github.scwang90, material-dialogs 0.9.x, materialprogressbar); Gradle's Jetifier would map them
# to AndroidX. This does the same for the AARs that the pom copied to TARGET/aar/main: the support
# names in classes.jar are rewritten with jarjar (src/build/jetify.rules) and the view class names in
# res/ XML with sed, and the AAR is written back in place. Run before android-res.sh; a second run
# changes nothing.
#
#   jetify.sh BASEDIR TARGET_DIR
set -euo pipefail
basedir=$1
target=$2
tools=$target/kae/tools
# library packages (AndroidManifest package=) built on the support library
libs=' com.scwang.smart.refresh.layout.kernel com.scwang.smart.refresh.footer.classics com.scwang.smart.drawable.paint com.afollestad.materialdialogs me.zhanghai.android.materialprogressbar '
for aar in "$target"/aar/main/*.aar; do
  [ -e "$aar" ] || continue
  p=$(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -n1)
  case "$libs" in *" $p "*) ;; *) continue ;; esac
  w=$(mktemp -d)
  unzip -q "$aar" -d "$w/x"
  java -cp "$tools/*" com.eed3si9n.jarjar.Main process "$basedir/src/build/jetify.rules" "$w/x/classes.jar" "$w/classes.jar"
  mv "$w/classes.jar" "$w/x/classes.jar"
  if [ -d "$w/x/res" ]; then
    find "$w/x/res" -name '*.xml' -exec sed -i \
      -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g' \
      -e 's/android\.support\.v7\.widget\.AppCompat/androidx.appcompat.widget.AppCompat/g' {} +
  fi
  rm -f "$aar"
  (cd "$w/x" && zip -qr -X "$aar" .)
  rm -rf "$w"
done
